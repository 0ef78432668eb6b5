/*
 * Runs the hero onboarding screen as a passive view: each user action is forwarded to the injected
 * presenter, and the presenter drives the screen back through the IView methods that show dialogs,
 * a snackbar, the progress bar and navigation. The page fragment and the self-alert page reach the
 * presenter only through this activity's listener methods. onCreate must inject before it wires
 * the toolbar and calls onViewReady, because both use the presenter. The heroes screen is opened
 * for a result, and any result for it ends onboarding.
 */
package br.com.fendelin.hero.presentation.onboarding;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;

import br.com.fendelin.hero.R;
import br.com.fendelin.hero.di.HeroComponentCreator;
import br.com.fendelin.hero.domain.di.HeroModule;
import br.com.fendelin.hero.domain.list.ListHeroContract;
import br.com.fendelin.hero.domain.onboarding.HeroOnboardingContract;
import br.com.fendelin.hero.presentation.list.ListHeroActivity;
import br.com.fendelin.hero.presentation.onboarding.di.HeroOnboardingActivityModule;
import br.com.fendelin.hero.presentation.onboarding.page.HeroOnboardingPageSelfAlertFragment;
import br.com.fendelin.shared.data.repository.permission.PermissionRepositoryModule;
import br.com.fendelin.shared.deeplink.DeepLink;
import br.com.fendelin.shared.presentation.CalligraphyActivity;
import br.com.fendelin.shared.presentation.phone.PhoneFormatter;
import br.com.fendelin.shared.util.Navigation;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Status;

import io.reactivex.Single;

import javax.inject.Inject;

public class HeroOnboardingActivity extends CalligraphyActivity implements HeroOnboardingContract.IView, HeroOnboardingFragment.HeroOnboardingListener, HeroOnboardingPageSelfAlertFragment.HeroOnboardingPageListener {

    /**
     * Request code for the heroes screen; onActivityResult finishes this activity only for results
     * carrying this code.
     */
    public static final int HERO_REQUEST_CODE = 8394;

    /**
     * Left package-private so the members injector in this package can assign it directly.
     */
    @Inject
    HeroOnboardingContract.IPresenter presenter;

    @Inject
    PhoneFormatter phoneFormatter;

    private View progressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hero_onboarding);

        // The application context must implement HeroComponentCreator, or this cast throws; the
        // component built here is released in onDestroy.
        HeroComponentCreator heroComponentCreator = (HeroComponentCreator) getApplicationContext();
        heroComponentCreator
                .plus(new HeroModule())
                .plus(new HeroOnboardingActivityModule(this), new PermissionRepositoryModule(this))
                .inject(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // The up arrow does not finish directly; the presenter decides and may call exit().
            toolbar.setNavigationOnClickListener(view -> presenter.onCloseRequired());
        }

        progressBar = findViewById(R.id.progressbar);

        // Must come after injection and after progressBar is found, since the presenter may call
        // showLoading straight away.
        this.presenter.onViewReady();
    }

    /**
     * Carries the launch source to the heroes screen. For example, a deeplink_uri extra with
     * utm_campaign=utm_widget adds source "WIDGET" (the enum's name()). With no extras, no URI, or
     * any other campaign, no source extra is added.
     */
    @Override
    public void goToHeroesScreen() {
        Intent intent = ListHeroActivity.createIntent(this);

        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            String uri = extras.getString("deeplink_uri");
            if (null != uri) {
                DeepLink deepLink = DeepLink.build(uri);
                String campaign = deepLink.getParam("utm_campaign");
                if ("utm_shortcut".equals(campaign)) {
                    intent.putExtra("source", ListHeroContract.IPresenter.ORIGIN.APP_SHORTCUT.name());
                } else if ("utm_widget".equals(campaign)) {
                    intent.putExtra("source", ListHeroContract.IPresenter.ORIGIN.WIDGET.name());
                }
            }
        }

        // Started for a result so that onActivityResult can close onboarding once the heroes
        // screen returns.
        startActivityForResult(intent, HERO_REQUEST_CODE);
    }

    @Override
    public void showPermissionsExplanation() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.hero_onboarding_denied_permissions_title)
                .setMessage(R.string.hero_onboarding_denied_permissions_message)
                .setPositiveButton(R.string.hero_onboarding_denied_permissions_positive, (dialog, which) -> {
                    dialog.dismiss();
                    presenter.onPermissionsExplanationAgreed();
                })
                .setNegativeButton(R.string.hero_onboarding_denied_permissions_negative, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void showPermanentlyDeniedPermissionsMessage() {
        // The action only tells the presenter; the snackbar itself opens nothing.
        Snackbar.make(findViewById(R.id.hero_root),
                R.string.hero_onboarding_permanently_denied_permissions_message, Snackbar.LENGTH_LONG)
                .setAction(R.string.hero_onboarding_permanently_denied_permissions_action,
                        view -> presenter.onOpenAppSettingsClicked())
                .show();
    }

    @Override
    public void goToAppSettingsScreen() {
        Navigation.getInstance().openAppSettings(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with onViewReady in onCreate, so the presenter learns when the screen is no
        // longer visible.
        presenter.onViewGone();
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void showOnboardingSteps() {

        // The check keeps a second pager fragment from being stacked when this is called again or
        // the fragment manager has already restored one.
        if (getSupportFragmentManager().findFragmentById(R.id.hero_root) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.hero_root, new HeroOnboardingFragment())
                    .commit();
        }

    }

    @Override
    public void showSelfAlertSuccessMessage() {
        // The dismiss listener runs on any dismissal, including back press or an outside tap,
        // because the dialog has no buttons.
        new AlertDialog.Builder(this)
                .setTitle(R.string.fendelin_hero_name)
                .setMessage(R.string.hero_onboarding_self_alert_sent_with_success)
                .setOnDismissListener(dialog -> presenter.onSelfAlertSuccessMessageDismissed())
                .create()
                .show();
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRequestError() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.fendelin_hero_name)
                .setMessage(R.string.hero_activity_failed_to_execute_requisition)
                .create()
                .show();
    }

    @Override
    public void requestUserToFixConnectionError(ConnectionResult connectionResult) {

        // Both branches use request code 53. Its result reaches onActivityResult but does not
        // match HERO_REQUEST_CODE, so it does not finish the activity.
        if(connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(this, 53);
            } catch (IntentSender.SendIntentException e) {
                Crashlytics.logException(e);
                showRequestError();
            }
        } else {
            // With no resolution intent, Play services shows its own error dialog for this error
            // code.
            GoogleApiAvailability.getInstance().getErrorDialog(this, connectionResult.getErrorCode(), 53).show();
        }

    }

    @Override
    public void requestUserToFixLocationStatus(Status status) {
        // A status with no resolution, or a failed launch, gets the generic request error dialog.
        if (status.hasResolution()) {
            try {
                status.startResolutionForResult(this, 53);
            } catch (IntentSender.SendIntentException e) {
                Crashlytics.logException(e);
                showRequestError();
            }
        } else {
            showRequestError();
        }
    }

    @Override
    public void onSelectHeroesRequired() {
        presenter.onUserRequestedStartHeroScreen();
    }

    @Override
    public void onSelfTestRequired(String phone) {
        presenter.onSelfTestRequired(phone);
    }

    @Override
    public Single<String> getUserPhone() {
        // Returns the presenter's Single unchanged; subscribing and threading are the caller's
        // job.
        return this.presenter.onUserPhoneRequested();
    }

    @Override
    public boolean isValidPhoneNumber(String phoneNumber) {
        return this.presenter.isValidPhoneNumber(phoneNumber);
    }

    @Override
    public PhoneFormatter getPhoneNumberFormatter() {
        return phoneFormatter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the component only when the activity is really finishing, not when it is
        // destroyed for a configuration change.
        if (this.isFinishing()) {
            HeroComponentCreator heroComponentCreator = (HeroComponentCreator) getApplicationContext();
            heroComponentCreator.releaseHeroComponent();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and data are ignored. Any return from the heroes screen closes
        // onboarding, so going back does not land here again.
        if (requestCode == HERO_REQUEST_CODE) {
            finish();
        }
    }

    @Override
    public void onPageChangeListener(int position) {
        // Called by the pager fragment whenever a page becomes selected.
        this.presenter.onOpenPage(position);
    }
}
