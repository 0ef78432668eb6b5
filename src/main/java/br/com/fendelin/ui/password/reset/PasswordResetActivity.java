package br.com.fendelin.ui.password.reset;

import android.support.design.widget.TextInputLayout;
import android.widget.Toast;

import br.com.fendelin.R;
import br.com.fendelin.shared.deeplink.DeepLink;
import br.com.fendelin.shared.presentation.model.IrrelevantEvent;
import br.com.fendelin.shared.remote.exception.ClientException;
import br.com.fendelin.ui.base.view.BaseWhiteModalActivity;
import br.com.fendelin.ui.password.reset.di.ResetPasswordComponentCreator;
import br.com.fendelin.ui.password.reset.di.ResetPasswordModule;
import br.com.fendelin.ui.util.FieldValidator;
import br.com.fendelin.ui.util.ViewUtils;
import br.com.fendelin.util.FieldErrorHandler;

import io.reactivex.Completable;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Opened from the reset_password and create_password e-mail links (AppScreen.PASSWORD_RESET);
 * the link arrives in the deeplink_uri extra. Views and clicks are wired in
 * PasswordResetActivity_, so that subclass is the one to launch.
 */
@EActivity(R.layout.activity_password_reset)
public class PasswordResetActivity extends BaseWhiteModalActivity {

    @ViewById(R.id.password_input)
    TextInputLayout passwordInput;
    @ViewById(R.id.password_confirmation_input)
    TextInputLayout passwordConfirmationInput;

    @Inject
    ResetPasswordContract.IPresenter presenter;

    private DeepLink deepLink;
    private FieldErrorHandler errorHandler;

    /**
     * The application context must implement ResetPasswordComponentCreator, or the cast throws
     * ClassCastException.
     */
    @AfterViews
    final void initViews() {
        ((ResetPasswordComponentCreator) getApplicationContext())
                .plus(new ResetPasswordModule())
                .inject(this);

        deepLink = DeepLink.build(navigation.getDeepLinkUri(getIntent().getExtras()));

        // Keys pick which layout shows each field's error. Errors not matched to a key, such as an
        // expired token, show the generic message.
        errorHandler = new FieldErrorHandler.Builder()
                .withField("password", passwordInput)
                .withField("password_confirmation", passwordConfirmationInput)
                .unhandledError(error -> Toast.makeText(this, R.string.reset_password_error, Toast.LENGTH_LONG).show())
                .build();

        title.setText(isCreatePassword() ? R.string.title_create_password : R.string.title_reset_password);
    }

    private boolean isCreatePassword() {
        return deepLink != null && deepLink.is(DeepLink.CREATE_PASSWORD);
    }

    @Click(R.id.save_button)
    final void onSaveClicked() {
        final String password = passwordInput.getEditText().getText().toString();

        // non-short-circuit so both fields get validated and show their errors
        boolean valid = FieldValidator.PASSWORD.isValid(passwordInput, true, true)
                & FieldValidator.CONFIRM_PASSWORD.isValid(passwordConfirmationInput, true, true, password);

        if (valid) {
            final String passwordConfirmation = passwordConfirmationInput.getEditText().getText().toString();
            final Completable request = isCreatePassword()
                    ? presenter.createPasswordForInvitation(
                            deepLink.getParam(DeepLink.Param.RESET_PASSWORD_PARAM_INVITATION_TOKEN), password, passwordConfirmation)
                    : presenter.resetPassword(
                            deepLink.getParam(DeepLink.Param.RESET_PASSWORD_PARAM_TOKEN), password, passwordConfirmation);

            // A Completable emits no item, so defaultIfEmpty turns completion into one event for
            // the success handler.
            request.toObservable()
                    .defaultIfEmpty(IrrelevantEvent.INSTANCE)
                    .doOnSubscribe(ignored -> ViewUtils.showLoading())
                    .doFinally(ViewUtils::hideLoading)
                    .compose(bindToLifecycle())
                    .subscribe(ignored -> onPasswordSaved(), throwable -> {
                        // Client errors go to the fields; anything else goes to the shared handler,
                        // whose try again sends the form once more.
                        if (throwable instanceof ClientException) {
                            errorHandler.handleError(((ClientException) throwable).getErrorVO());
                        } else {
                            handleException(throwable, this::onSaveClicked);
                        }
                    });
        }
    }

    /**
     * The screens under this one (onboarding or home) come back, so the user can log in with the
     * new password.
     */
    final void onPasswordSaved() {
        Toast.makeText(this, isCreatePassword() ? R.string.create_password_success : R.string.reset_password_success,
                Toast.LENGTH_LONG).show();
        finish();
    }
}
