/*
 * Base for modal screens shown after sign-in. Once views are bound it makes the toolbar the action
 * bar, blanks the title, and turns the navigation icon into a back button whose image each
 * subclass chooses through getBackIcon.
 */
package br.com.fendelin.ui.base.view;

import android.support.annotation.DrawableRes;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@SuppressWarnings("WeakerAccess")
@EActivity
public abstract class BaseModalActivity extends BaseLoggedActivity {

    @ViewById
    protected TextView title;

    @ViewById
    protected Toolbar toolbar;

    @AfterViews
    protected void afterViewsModal() {
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        // Up is disabled so the icon from getBackIcon is what shows, and the listener below routes
        // its clicks to onBackPressed.
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(getBackIcon());
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Drawable resource used as the toolbar navigation icon; read once in afterViewsModal.
     */
    @DrawableRes
    protected abstract int getBackIcon();
}
