/*
 * Subclasses call setContentView first, which looks up the view with id toolbar and keeps it;
 * initToolbar then makes that view the support action bar, sets its title and an up icon. A click
 * on the icon goes through invokeBackIconClicked to the overridable onBackIconClicked, which
 * defaults to onBackPressed.
 */
package br.com.fendelin.shared.presentation;

import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;

import br.com.fendelin.shared.R;

/**
 * {@link ToolbarActivity} forwards the {@link #onBackPressed} method.
 */
public abstract class ToolbarActivity extends CalligraphyActivity {
    Toolbar toolbar;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
    }

    protected void initToolbar(@StringRes int titleResource) {
        // Null when the layout has no toolbar view or setContentView(int) was not called first;
        // then no action bar is set up.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(titleResource);
            int upArrowRes = R.drawable.ic_up;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Below API 21 a different back icon is used
                upArrowRes = R.drawable.ic_arrow_back_white;
            }
            toolbar.setNavigationIcon(upArrowRes);
            toolbar.setNavigationOnClickListener(v -> invokeBackIconClicked());
        }
    }

    /**
     * Final, so the listener's entry point stays fixed; subclasses change back behaviour by
     * overriding onBackIconClicked instead.
     */
    final void invokeBackIconClicked() {
        onBackIconClicked();
    }

    protected void onBackIconClicked() {
        onBackPressed();
    }
}
