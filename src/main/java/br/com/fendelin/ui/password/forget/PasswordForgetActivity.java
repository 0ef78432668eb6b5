/*
 * Screen that sends either a reset-password email or a create-password email for an invited user,
 * then shows the outcome. sendEmail builds the request from the forgotPassword and email extras,
 * runs it on the io scheduler and delivers the result on the main thread. Success is signalled
 * through an EventBus SuccessVO, client errors switch the layout to the error state, and other
 * failures go to handleException. Show-loading and hide-loading events switch between the spinner
 * and the content set up by updateContent. The disposable field holds the request in flight, which
 * is cancelled on pause and before each new send.
 */
package br.com.fendelin.ui.password.forget;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.domain.analytics.AnalyticsHandler;
import br.com.fendelin.domain.analytics.event.AnalyticsEvent;
import br.com.fendelin.repository.interfaces.UserRepository;
import br.com.fendelin.repository.remote.model.request.SendCreatePasswordEmailForInvitedUserRequest;
import br.com.fendelin.repository.remote.model.request.SendResetPasswordEmailRequest;
import br.com.fendelin.shared.remote.exception.ClientException;
import br.com.fendelin.ui.base.event.EventType;
import br.com.fendelin.ui.base.view.BaseWhiteModalActivity;
import br.com.fendelin.ui.util.LayoutPropertyUtils;
import br.com.fendelin.ui.util.ViewUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.activity_password_email)
public class PasswordForgetActivity extends BaseWhiteModalActivity {
    @ViewById TextView infoText;
    @ViewById TextView emailText;
    @ViewById ProgressBar loadingView;
    @ViewById ImageView successIcon;
    @ViewById ImageView errorIcon;
    @ViewById Button continueButton;
    @ViewById Button resendEmailButton;

    @Extra boolean forgotPassword;
    @Extra String email;

    @Inject UserRepository userRepository;

    private Disposable disposable;

    /**
     * Posted only after a send with loading shown; hides the loading indicator once the send
     * succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmailSent(SuccessVO event) {
        ViewUtils.hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onShowLoading(EventType.ShowLoading event) {
        // Disables both buttons while the request runs, so no second send or early exit can start
        // from them.
        LayoutPropertyUtils.getInstance().setVisible(loadingView)
                .setGone(successIcon, errorIcon)
                .setDisabled(resendEmailButton, continueButton);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onHideLoading(EventType.HideLoading event) {
        updateContent();
    }

    @UiThread
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onClientException(ClientException error) {
        // Hides the email and makes continue invisible rather than gone, so only resend stays
        // usable for a retry.
        LayoutPropertyUtils.getInstance().setVisible(errorIcon).setGone(successIcon, loadingView, emailText)
                .setInvisible(continueButton).setEnabled(resendEmailButton);

        infoText.setText(R.string.info_password_error);
    }

    final void sendEmail(boolean showLoading) {
        // Disposes any earlier request first, so the disposable field tracks at most one send.
        cancelRequest();

        Completable request;

        // Only the reset path is tracked as a forgot-password analytics event.
        if (forgotPassword) {
            AnalyticsHandler.trackEvent(new AnalyticsEvent.ForgotPassword());
            request = userRepository.sendResetPasswordEmail(new SendResetPasswordEmailRequest(email));
        } else {
            request = userRepository.sendCreatePasswordForInvitedUser(new SendCreatePasswordEmailForInvitedUserRequest(email));
        }

        // When true, the loading state starts on subscribe and ends on completion, error or
        // disposal through doFinally.
        if (showLoading) {
            request = request.doOnSubscribe(subscription -> ViewUtils.showLoading())
                    .doFinally(ViewUtils::hideLoading);
        }

        disposable = request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // A silent send (showLoading false, as on first display) completes without
                    // posting SuccessVO.
                    if (showLoading) {
                        EventBus.getDefault().post(new SuccessVO());
                    }
                }, throwable -> {
                    if (throwable instanceof ClientException) {
                        onClientException((ClientException) throwable);
                    } else {
                        // Failures other than client errors are handled with no retry callback,
                        // passed as null.
                        handleException(throwable, null);
                    }
                });
    }

    /**
     * Shows the success state; the info text depends on which kind of email was sent.
     */
    final void updateContent() {
        LayoutPropertyUtils.getInstance().setVisible(successIcon, emailText, continueButton)
                .setGone(loadingView, errorIcon).setEnabled(resendEmailButton, continueButton);

        emailText.setText(email);

        if (forgotPassword) {
            infoText.setText(R.string.info_reset_password);
        } else {
            infoText.setText(R.string.info_create_password);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        cancelRequest();
    }

    private void cancelRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private static final class SuccessVO{}
}
