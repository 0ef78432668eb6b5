/*
 * Adds a navigation drawer and toolbar on top of the signed-in base. After views are bound it
 * injects a UrlInfo holder through a menu subcomponent, installs the toolbar as the action bar,
 * and links an ActionBarDrawerToggle to the drawer. Menu callbacks from DrawerMenuFragment open
 * other screens, a website, the store or a phone call, or ask apiHandler to log out. The toggle is
 * built in afterViewsBaseMenu and then used by onPostCreate, onConfigurationChanged and
 * onOptionsItemSelected, so those rely on that method having run first.
 */
package br.com.fendelin.ui.base.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import br.com.fendelin.R;
import br.com.fendelin.hero.presentation.onboarding.HeroOnboardingActivity;
import br.com.fendelin.presentation.notification.NotificationCenterActivity;
import br.com.fendelin.ui.account.AccountActivity_;
import br.com.fendelin.ui.invite.InviteActivity;
import br.com.fendelin.ui.terms.PrivacyTermsActivity_;
import br.com.fendelin.ui.widget.menu.di.MenuComponentCreator;
import br.com.fendelin.ui.widget.menu.di.MenuModule;
import br.com.fendelin.util.UrlInfo;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@SuppressWarnings("WeakerAccess")
@EActivity
public abstract class BaseMenuActivity extends BaseLoggedActivity implements DrawerMenuFragment.DrawerMenuFragmentListener {

    /**
     * Request code sent along with the friends website so its result can be matched when it comes
     * back; it is fixed in the constructor.
     */
    private final int webRequestCode;

    /**
     * These three views are bound by id, so every subclass layout must contain drawer_layout,
     * menu_content and toolbar.
     */
    @ViewById(R.id.drawer_layout)
    protected DrawerLayout drawerLayout;

    @ViewById(R.id.menu_content)
    protected FrameLayout menuContent;

    @ViewById(R.id.toolbar)
    protected Toolbar toolbar;

    private ActionBarDrawerToggle drawerToggle;
    private MenuDependencies menuDependencies;

    public BaseMenuActivity() {
        webRequestCode = 5134;
    }

    /**
     * Holder whose urlInfo field is filled by the injector; as a non-static inner class it can
     * only be created through an activity instance.
     */
    public class MenuDependencies {
        @Inject    UrlInfo urlInfo;
    }


    @AfterViews
    protected void afterViewsBaseMenu() {
        menuDependencies = new MenuDependencies();
        ((MenuComponentCreator) getApplicationContext()).plus(new MenuModule()).inject(menuDependencies);

        setSupportActionBar(toolbar);

        // Both drawer callbacks invalidate the options menu, so toolbar items are rebuilt each
        // time the drawer settles open or closed.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {

            /**
             * Called when a drawer has settled in a completely closed state.
             */
            @Override
            public void onDrawerClosed(View view) {
                invalidateOptionsMenu();
            }

            /**
             * Called when a drawer has settled in a completely open state.
             */
            @Override
            public void onDrawerOpened(View drawerView) {
                invalidateOptionsMenu();
            }
        };

        drawerLayout.setStatusBarBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        drawerLayout.addDrawerListener(drawerToggle);

        // Not null here because setSupportActionBar was just called; home is enabled so toolbar
        // presses reach the toggle.
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    @Override
    public void onMenuPoliciesClick() {
    }

    @Override
    public void onMenuMyAccountClick() {
        // CLEAR_TOP finishes any activities above an existing account screen instead of stacking a
        // second copy.
        AccountActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
    }

    @Override
    public void onMenuFriendsClick() {
        // The campaign URI is built with the "internal" tag before it is handed to the website
        // opener.
        final Uri friendsUrl = menuDependencies.urlInfo.getUriFromCampaign("https://insurer.example/friends/", "internal");
        navigation.openWebsite(this, webRequestCode, friendsUrl, R.color.colorPrimary);
    }

    @Override
    public void onMenuShareClick() {
        startActivity(new Intent(this, InviteActivity.class));
    }

    @Override
    public void onMenuHeroClick() {
        startActivity(new Intent(this, HeroOnboardingActivity.class));
    }

    @Override
    public void onMenuPrivacyTermsClick() {
        PrivacyTermsActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
    }

    @Override
    public void onMenuRateClick() {
        navigation.openPlayStore();
    }

    @Override
    public void onMenuCallClick() {
        requestCall(R.string.call_number);
    }

    @Override
    public void onMenuLogoutClick() {
        // Only starts the logout. The session and download state are cleared by the parent's
        // onLogoutSuccess once a LogoutSuccess event is posted.
        apiHandler.logout();
    }

    @Override
    public void onMenuNotificationCenterClick() {
        // The request code comes from NotificationCenterActivity so the result can be matched to
        // that screen.
        startActivityForResult(new Intent(this, NotificationCenterActivity.class),
                NotificationCenterActivity.getNotificationCenterRequestCode());
    }

    @Override
    public void closeDrawer(View view) {
        drawerLayout.closeDrawer(menuContent);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Syncs the toggle after state restore so the indicator matches whether the drawer is
        // open.
        drawerToggle.syncState();

        // Set after syncState so this icon replaces the one the toggle just applied.
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_menu));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the item first and handles the home press; anything else falls through
        // to the parent.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
