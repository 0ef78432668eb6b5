/*
 * Android screen that lists the saved heroes and passes user actions to an injected presenter,
 * which calls back through the view methods to show dialogs, snackbars, loading state and other
 * screens. onCreate injects dependencies from the application's hero component, wires the list
 * adapter and alert button, calls onViewReady, and may start an alert right away when the launch
 * intent names a shortcut or widget source. Adapter click streams are subscribed in onStart and
 * disposed in onStop, where the presenter is also told the view is gone. Results from the contact
 * picker, the contact editor and Play services resolution return through onActivityResult by
 * request code and go to the presenter.
 */
package br.com.fendelin.hero.presentation.list;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import br.com.fendelin.hero.R;
import br.com.fendelin.hero.di.HeroComponentCreator;
import br.com.fendelin.hero.domain.di.HeroComponent;
import br.com.fendelin.hero.domain.list.ListHeroContract.IPresenter;
import br.com.fendelin.hero.domain.list.ListHeroContract.IPresenter.ORIGIN;
import br.com.fendelin.hero.domain.list.ListHeroContract.IView;
import br.com.fendelin.hero.domain.model.Hero;
import br.com.fendelin.hero.presentation.contact.EditHeroContactActivity;
import br.com.fendelin.hero.presentation.list.adapter.HeroAdapter;
import br.com.fendelin.hero.presentation.list.adapter.HeroDividerItemDecoration;
import br.com.fendelin.hero.presentation.list.di.ListHeroActivityModule;
import br.com.fendelin.shared.data.repository.permission.PermissionRepositoryModule;
import br.com.fendelin.shared.presentation.CalligraphyActivity;
import br.com.fendelin.shared.util.Navigation;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Status;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * View responsible for displaying list of {@link Hero}s.<br/>
 * It is possible to:<br/><br/>
 * - Request/Invoke Contacts permissions (if necessary)<br/>
 * - List added Heroes<br/>
 * - Add new Heroes by selecting an already saved contact<br/>
 * - Remove added heroes from list<br/>
 * - Request that an Alert is sent to added contacts<br/>
 * - Opens EditHeroContactActivity in order to add extra info to selected contacts
 */

public class ListHeroActivity extends CalligraphyActivity implements IView {
    /**
     * These request codes tell apart the three kinds of result handled in onActivityResult, so
     * they only need to differ from one another.
     */
    private static final int REQUEST_ADD_CONTACT = 45;
    private static final int REQUEST_PLAY_SERVICE = 53;
    private static final int REQUEST_EDIT_CONTACT = 12;

    /**
     * The value must equal an ORIGIN constant name, such as "WIDGET", because onCreate parses it
     * with ORIGIN.valueOf.
     */
    public static final String SOURCE = "source";

    /**
     * Set by the injection in onCreate and left null when the hero component is missing, which is
     * why onCreate then finishes instead of touching it.
     */
    @Inject
    IPresenter presenter;

    private Disposable addHeroSubscription;
    private Disposable deleteItemSubscription;
    /**
     * Defaults to APP and is read only when a Play services result is passed on to the presenter.
     */
    private ORIGIN origin = ORIGIN.APP;
    private View progressBar;
    /**
     * Starts empty and is handed to the adapter once in onCreate; later updates go through
     * adapter.replaceHeroes.
     */
    private List<Hero> heroes = new ArrayList<>();
    private HeroAdapter adapter;

    /**
     * The intent carries no SOURCE extra, so the screen opens as a plain launch and starts no
     * alert by itself.
     */
    public static Intent createIntent(@NonNull final Context context) {
        return new Intent(context, ListHeroActivity.class);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_hero);

        boolean hasDependencies = true;
        // The cast requires the application class to implement HeroComponentCreator; any other
        // application class throws ClassCastException here.
        final HeroComponent heroComponent = ((HeroComponentCreator) getApplicationContext()).getHeroComponent();
        if (heroComponent != null) {
            // The subcomponent is built for each activity from modules given this instance, and
            // inject then fills the presenter field.
            heroComponent.plus(new ListHeroActivityModule(this), new PermissionRepositoryModule(this))
                    .inject(this);
        } else {
            hasDependencies = false;
            // Logged as a non-fatal report so the failed setup is recorded while the screen just
            // closes.
            Crashlytics.logException(new NullPointerException("HeroComponent is null! Could not inject " +
                    "ListHeroActivity"));
        }

        if (hasDependencies) {
            final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            final ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }

            final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.hero_list);
            // Tells the RecyclerView that item changes never change its own size, so it can skip a
            // layout pass for them.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(new HeroDividerItemDecoration(this));
            adapter = new HeroAdapter(heroes);
            recyclerView.setAdapter(adapter);

            progressBar = findViewById(R.id.progressbar);
            // A tap on this button always counts as an in-app request, in both the stored field
            // and the presenter call.
            findViewById(R.id.add_new_hero).setOnClickListener(view -> {
                origin = ORIGIN.APP;
                presenter.onUserRequestAlertHeroes(ORIGIN.APP);
            });

            // Called before the launch source is read, so the presenter sets up its view state
            // before any shortcut or widget alert.
            presenter.onViewReady();

            final Intent intent = getIntent();
            final String source = intent.getStringExtra(SOURCE);
            // With no extra, origin stays APP and no alert starts.
            if (source != null) {
                try {
                    // For example "APP_SHORTCUT" gives APP_SHORTCUT; an unknown name throws
                    // IllegalArgumentException, which is logged, and onCreate returns with origin
                    // unchanged and the screen open.
                    origin = ORIGIN.valueOf(source);
                } catch (IllegalArgumentException e) {
                    Crashlytics.logException(e);
                    return;
                }

                // Only shortcut and widget launches start an alert at once; an APP source is only
                // recorded.
                switch (origin) {
                    case APP_SHORTCUT:
                    case WIDGET:
                        presenter.onUserRequestAlertHeroes(origin);
                        break;
                    default:
                        break;
                }
                // Origin keeps the launch source until the alert button sets it back to APP, so
                // the Play services result reports the source of the latest alert request.
            }
        } else {
            // Without this component we cannot properly initialize dependencies. Just finishing.
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            // The up arrow enabled in onCreate just closes this screen.
            case android.R.id.home: {
                finish();
                result = true;
                break;
            }
            default: {
                result = super.onOptionsItemSelected(item);
            }
        }

        return result;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Paired with the disposal in onStop, so adapter clicks reach the presenter only between
        // onStart and onStop.
        deleteItemSubscription = adapter.getOnDeleteItemClickObservable().subscribe(hero -> presenter.onUserRequestHeroRemoval(hero));
        addHeroSubscription = adapter.getOnAddHeroRequestedObservable().subscribe(aVoid -> presenter.onUserRequestHeroAddition());
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Each field is set back to null after disposal so the next onStart holds only the new
        // subscriptions.
        if (deleteItemSubscription != null && !deleteItemSubscription.isDisposed()) {
            deleteItemSubscription.dispose();
            deleteItemSubscription = null;
        }

        if (addHeroSubscription != null && !addHeroSubscription.isDisposed()) {
            addHeroSubscription.dispose();
            addHeroSubscription = null;
        }

        // The presenter hears the view is gone after the click streams are dropped, so no click
        // arrives after this call.
        presenter.onViewGone();
    }

    @Override
    public void showContactsSelectionScreen() {
        // The picker is limited to phone entries by type, and the picked URI comes back under
        // REQUEST_ADD_CONTACT.
        final Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, REQUEST_ADD_CONTACT);
    }

    @Override
    public void showPermissionsExplanation() {
        // Only the positive button reaches the presenter, letting it ask for permissions again;
        // the negative button just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.hero_activity_denied_permissions_title)
                .setMessage(R.string.hero_activity_denied_permissions_message)
                .setPositiveButton(R.string.hero_activity_denied_permissions_positive,
                        (dialog, which) -> {
                            dialog.dismiss();
                            presenter.onPermissionsExplanationAgreed();
                        })
                .setNegativeButton(R.string.hero_activity_denied_permissions_negative,
                        (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void showPermanentlyDeniedPermissionsMessage() {
        // The action asks the presenter to open settings, and the presenter answers through
        // goToAppSettingsScreen.
        Snackbar.make(findViewById(R.id.main_content), R.string.hero_activity_permanently_denied_permissions_message,
                Snackbar.LENGTH_LONG)
                .setAction(R.string.hero_activity_permanently_denied_permissions_action, view -> {
                    presenter.onOpenAppSettings();
                })
                .show();
    }

    @Override
    public void showHeroes(@NonNull final List<Hero> heroes) {
        adapter.replaceHeroes(heroes);
    }

    @Override
    public void goToAppSettingsScreen() {
        Navigation.getInstance().openAppSettings(this);
    }

    @Override
    public void requestUserToFixConnectionError(ConnectionResult result) {
        // A resolvable error starts Google's fix flow, whose outcome returns under
        // REQUEST_PLAY_SERVICE; otherwise GoogleApiAvailability shows its own error dialog with
        // the same request code.
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(this, REQUEST_PLAY_SERVICE);
            } catch (IntentSender.SendIntentException e) {
                Crashlytics.logException(e);
                showRequestError();
            }
        } else {
            GoogleApiAvailability.getInstance()
                    .getErrorDialog(this, result.getErrorCode(), REQUEST_PLAY_SERVICE)
                    .show();
        }
    }

    @Override
    public void requestUserToFixLocationStatus(Status status) {
        // The early return means the error dialog appears only when there is no resolution or
        // starting it failed.
        if (status.hasResolution()) {
            try {
                status.startResolutionForResult(this, REQUEST_PLAY_SERVICE);
                return;
            } catch (IntentSender.SendIntentException e) {
                Crashlytics.logException(e);
            }
        }

        showRequestError();
    }

    @Override
    public void showNoHeroRegisteredError() {
        showMessageDialog(R.string.hero_activity_add_heroes_before_create_an_alert);
    }

    @Override
    public void showHeroAlertSuccessMessage() {
        showMessageDialog(R.string.hero_activity_alert_heroes_success);
    }

    @Override
    public void showRequestError() {
        showMessageDialog(R.string.hero_activity_failed_to_execute_requisition);
    }

    @Override
    public void showFailedToAddHeroMessage() {
        showMessageDialog(R.string.hero_activity_could_not_add_hero);
    }

    @Override
    public void showAdditionDisabledBySizeMessage() {
        showMessageDialog(R.string.hero_activity_no_more_heroes_due_size);
    }

    /**
     * Shared by the five message methods: a dialog titled with the app name and no buttons.
     */
    private void showMessageDialog(@StringRes int messageResId) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.fendelin_hero_name)
                .setMessage(messageResId)
                .create()
                .show();
    }

    @Override
    public void hideLoading() {
        // progressBar is found in onCreate, so these two methods rely on setup having completed.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void goToAddHeroScreen(String heroId) {
        Intent intent = new Intent(this, EditHeroContactActivity.class);
        // The "contact_uri" extra carries the value passed as heroId, and the editor's result
        // returns under REQUEST_EDIT_CONTACT.
        intent.putExtra("contact_uri", heroId);
        startActivityForResult(intent, REQUEST_EDIT_CONTACT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // OK results are routed by request code; for other results only the two contact flows
        // notify the presenter, and a canceled Play services fix is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_CONTACT: {
                    // Relies on the picker returning an intent with a data URI; the URI's string
                    // form goes to the presenter.
                    Uri result = data.getData();
                    presenter.onUserSelectedContact(result.toString());
                    break;
                }
                case REQUEST_EDIT_CONTACT: {
                    presenter.onHeroAddedWithSuccess();
                    break;
                }
                case REQUEST_PLAY_SERVICE: {
                    // The stored origin tells the presenter which source the alert interrupted by
                    // the Play services fix came from.
                    presenter.onPlayServicesErrorFixed(origin);
                    break;
                }
                default:
                    break;
            }
        } else {
            // Both contact flows share one cancel callback, whether the user backed out of picking
            // or of editing.
            if (requestCode == REQUEST_ADD_CONTACT || requestCode == REQUEST_EDIT_CONTACT) {
                presenter.onUserCanceledContactSelection();
            }
        }
    }
}
