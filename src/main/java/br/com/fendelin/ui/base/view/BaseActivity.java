/*
 * Base for the app's activities. It forwards lifecycle steps and activity results to the activity
 * event bus, and permission results to the permission manager. Its subscriber methods run on the
 * main thread for posted network-error and loading events. Each error event hides the loading
 * indicator and hands the exception to a ResponseErrorForwarder, with a retry callback that
 * repeats the last API request. Calls go through a confirmation dialog, after which a make-call
 * permission event chooses between calling and dialing the stored number.
 */
package br.com.fendelin.ui.base.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import br.com.fendelin.R;
import br.com.fendelin.domain.api.ApiHandler;
import br.com.fendelin.shared.presentation.rx.RxActivity;
import br.com.fendelin.shared.remote.exception.ClientException;
import br.com.fendelin.shared.remote.exception.ConversionException;
import br.com.fendelin.shared.remote.exception.NetworkException;
import br.com.fendelin.shared.remote.exception.OnResponseError;
import br.com.fendelin.shared.remote.exception.ResponseErrorForwarder;
import br.com.fendelin.shared.remote.exception.ServerException;
import br.com.fendelin.shared.remote.exception.UnauthorizedException;
import br.com.fendelin.ui.base.event.EventHandler;
import br.com.fendelin.ui.base.event.EventType;
import br.com.fendelin.ui.base.event.activity.ActivityEventBus;
import br.com.fendelin.ui.base.event.activity.FeaturePermissionEvent;
import br.com.fendelin.ui.fragment.ProgressDialogFragment_;
import br.com.fendelin.ui.util.ViewUtils;
import br.com.fendelin.util.CallUtils;
import br.com.fendelin.util.Navigation;
import br.com.fendelin.util.PermissionManager;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

@EventHandler
@EActivity
public abstract class BaseActivity extends RxActivity {

    @Bean
    protected Navigation navigation;

    @Bean
    protected ApiHandler apiHandler;

    @Bean
    protected PermissionManager permissionManager;

    @Bean
    protected ActivityEventBus activityEventBus;

    /**
     * Assigned in onCreate and null before it, so the error subscribers and handleException rely
     * on onCreate having run.
     */
    protected ResponseErrorForwarder errorForwarder;

    /**
     * The loading dialog currently shown, or null. onShowLoading creates one only while this is
     * null, so repeated show events display a single dialog until a hide event clears it.
     */
    private DialogFragment progressDialog = null;

    /**
     * Resource id of the number to call. requestCall overwrites it and the permission event reads
     * it later, so the most recent request wins.
     */
    private int callNumberRes = R.string.call_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityEventBus.onActivityBusCreated(this);

        // The anonymous subclass replaces DialogErrorHandler's handling of UnauthorizedException:
        // when a session is active it is logged out.
        errorForwarder = new ResponseErrorForwarder(new DialogErrorHandler(this) {
            @Override
            public void onUnauthorizedException(UnauthorizedException exception) {
                if (apiHandler.isLogged()) {
                    apiHandler.logout();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onActivityBusDeactivated in onStop, so the bus is told when this activity
        // becomes visible and when it stops being so.
        activityEventBus.onActivityBusActivated(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityEventBus.onActivityBusDeactivated(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityEventBus.onActivityBusDestroyed(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        activityEventBus.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handed on after the platform call, so the permission manager receives every permission
        // result this activity gets.
        permissionManager.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversionException(ConversionException exception) {
        // The indicator is hidden before the error is forwarded. The lambda lets the forwarder
        // replay the last request through apiHandler, the same pattern the four handlers below
        // follow.
        ViewUtils.hideLoading();
        errorForwarder.handleException(exception,
            () -> retryAfterConversionError());
    }

    final void retryAfterConversionError() {
        apiHandler.retryLastRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerException(ServerException exception) {
        ViewUtils.hideLoading();
        errorForwarder.handleException(exception,
            () -> retryAfterServerError());
    }

    final void retryAfterServerError() {
        apiHandler.retryLastRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClientException(ClientException exception) {
        ViewUtils.hideLoading();
        errorForwarder.handleException(exception,
            () -> retryAfterClientError());
    }

    final void retryAfterClientError() {
        apiHandler.retryLastRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkException(NetworkException exception) {
        ViewUtils.hideLoading();
        errorForwarder.handleException(exception,
            () -> retryAfterNetworkError());
    }

    final void retryAfterNetworkError() {
        apiHandler.retryLastRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnauthorizedException(UnauthorizedException exception) {
        ViewUtils.hideLoading();
        errorForwarder.handleException(exception,
            () -> retryAfterUnauthorized());
    }

    final void retryAfterUnauthorized() {
        apiHandler.retryLastRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowLoading(EventType.ShowLoading showLoading) {
        // Nothing is shown while the activity is finishing, lacks a decor view, or already holds a
        // dialog.
        if (!isFinishing() && getWindow().getDecorView() != null && progressDialog == null) {
            if (progressDialog == null) {
                progressDialog = ProgressDialogFragment_.builder().build();
            }

            // A null tag is passed, so the dialog can be reached later only through the field.
            progressDialog.show(getSupportFragmentManager(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideLoading(EventType.HideLoading hideLoading) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared after dismissing so the next ShowLoading event builds a fresh dialog.
            progressDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMakeCallPermissionEvent(FeaturePermissionEvent.MakeCallPermissionEvent event) {
        // Uses the number from the latest requestCall: a direct call when every requested
        // permission was granted, otherwise the dialer.
        if (event.isAllGranted()) {
            CallUtils.call(this, navigation, callNumberRes);
        } else {
            CallUtils.dial(this, navigation, callNumberRes);
        }
    }

    /**
     * Returns the builder unshown with only the message set, leaving buttons and show to the
     * caller.
     */
    public AlertDialog.Builder newDialog(@StringRes int stringRes) {
        return new AlertDialog.Builder(this)
            .setMessage(stringRes);
    }

    public void showErrorDialog(@StringRes int stringRes) {
        new AlertDialog.Builder(this)
            .setTitle(R.string.base_error_title)
            .setMessage(stringRes)
            .setPositiveButton(R.string.ok_dialog,
                (dialog, which) -> dialog.dismiss())
            .show();
    }

    /**
     * The number is stored before the dialog appears so the later permission event finds it.
     * Continue hands over to permissionManager.callOrDial, while cancel, with a null listener,
     * only closes the dialog.
     */
    public void requestCall(int res) {
        this.callNumberRes = res;
        newDialog(R.string.call_confirm_message)
            .setNegativeButton(R.string.cancel,
                null)
            .setPositiveButton(R.string.continue_dialog,
                (dialog, which) -> retryCallOrDial())
            .show();
    }

    final void retryCallOrDial() {
        permissionManager.callOrDial();
    }

    @UiThread
    public void handleException(Throwable throwable, final OnResponseError.TryAgain tryAgain) {
        errorForwarder.handleException(throwable, tryAgain);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy before the activity uses it applies its font
        // handling to this activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void showMessage(@StringRes int stringRes) {
        newDialog(stringRes)
            .setPositiveButton(R.string.ok_dialog,
                (dialog, which) -> dialog.dismiss())
            .show();
    }
}
