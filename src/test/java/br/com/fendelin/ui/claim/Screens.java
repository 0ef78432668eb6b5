package br.com.fendelin.ui.claim;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.fendelin.CustomApplication;

import org.robolectric.RuntimeEnvironment;

/** What the tests of this package share: a stored session, and finding what a screen shows. */
final class Screens {

    private Screens() {
    }

    /** Signs Ana in as the login screen does, so that the launcher opens home. */
    static void signInAna() {
        CustomApplication.getInstance(RuntimeEnvironment.getApplication()).getAppComponent().authInteractor()
                .authenticate("ana.ferreira@example.com", "Ferreira2026")
                .blockingAwait();
    }

    /** The first view of this type under root that shows this text in the text view textId. */
    static <T extends View> T find(View root, Class<T> type, int textId, String text) {
        if (type.isInstance(root)) {
            TextView label = root.findViewById(textId);
            if (label != null && text.equals(label.getText().toString())) {
                return type.cast(root);
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, textId, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity's fragment of this type, or null. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
