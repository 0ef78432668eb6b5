/*
 * Shows a screen for users who are not logged in; its action button asks the hosting activity,
 * through the listener interface, to start login on the phone.
 */
package br.com.fendelin.wear.presentation.auth;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.fendelin.R;

public class NoAuthFragment extends Fragment {

    AuthFragmentListener listener;

    public static NoAuthFragment newInstance() {
        return new NoAuthFragment();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_no_auth, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // listener is set in onAttach, which runs before the view is created, so it is already
        // present when the click arrives.
        view.findViewById(R.id.action_button).setOnClickListener(v -> {
            listener.requireLoginOnPhone();
        });
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads set the listener because older platforms call only the Activity
        // version; a host that doesn't implement AuthFragmentListener throws ClassCastException
        // here.
        listener = (AuthFragmentListener) context;
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (AuthFragmentListener) activity;
    }

    public interface AuthFragmentListener {
        void requireLoginOnPhone();
    }
}
