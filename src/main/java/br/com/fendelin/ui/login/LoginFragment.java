/*
 * Collects an e-mail and a password, validates both fields, and passes them to the injected
 * presenter, which calls back through the IView methods to show or hide loading, open home or open
 * the password dialog. onAttach creates the dialog error handler and injects the presenter through
 * a LoginModule that gets this fragment twice: once as the view and once as the OnResponseError.
 * As a result, the presenter exists before any click can reach it. onDestroy asks the presenter to
 * drop its running request before the fragment goes away.
 */
package br.com.fendelin.ui.login;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;

import br.com.fendelin.CustomApplication;
import br.com.fendelin.R;
import br.com.fendelin.shared.model.ErrorType;
import br.com.fendelin.shared.presentation.rx.RxFragment;
import br.com.fendelin.shared.remote.exception.ClientException;
import br.com.fendelin.shared.remote.exception.ConversionException;
import br.com.fendelin.shared.remote.exception.NetworkException;
import br.com.fendelin.shared.remote.exception.OnResponseError;
import br.com.fendelin.shared.remote.exception.ServerException;
import br.com.fendelin.shared.remote.exception.UnauthorizedException;
import br.com.fendelin.ui.base.view.DialogErrorHandler;
import br.com.fendelin.ui.home.HomeActivity_;
import br.com.fendelin.ui.login.di.LoginModule;
import br.com.fendelin.ui.password.forget.PasswordForgetFragment_;
import br.com.fendelin.ui.util.FieldValidator;
import br.com.fendelin.ui.util.ViewUtils;

import javax.inject.Inject;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Login form shown by OnboardingActivity in R.id.content. Request errors come back here through
 * OnResponseError; all but wrong credentials are shown as dialogs.
 */
@EFragment(R.layout.fragment_login)
public class LoginFragment extends RxFragment implements LoginContract.IView, OnResponseError {

    /**
     * Assigned by LoginFragment_ once the view exists and set back to null in its onDestroyView,
     * so these layouts are usable only while the view is alive.
     */
    @ViewById(R.id.email_input)
    TextInputLayout emailInput;
    @ViewById(R.id.password_input)
    TextInputLayout passwordInput;

    @Inject
    LoginContract.IPresenter presenter;

    /**
     * Built in onAttach around the host activity; every error that the form itself does not show
     * ends up here.
     */
    private DialogErrorHandler dialogErrorHandler;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        dialogErrorHandler = new DialogErrorHandler(getActivity());
        // plus adds a child component to the application graph, and inject fills presenter; the
        // same fragment instance is both the view and the error sink of that module.
        CustomApplication.getInstance(context).getAppComponent()
                .plus(new LoginModule(this, this))
                .inject(this);
    }

    @Override
    public void onDestroy() {
        // Called before super.onDestroy so LoginPresenter disposes its running login; its
        // doFinally then hides the loading indicator.
        presenter.onViewGone();
        super.onDestroy();
    }

    @Click(R.id.login_button)
    final void onLoginClicked() {
        // non-short-circuit so both fields get validated and show their errors
        boolean valid = FieldValidator.EMAIL.isValid(emailInput, true, true)
                & FieldValidator.PASSWORD.isValid(passwordInput, true, true);

        // The raw text of both fields is read again here and sent only when both validations
        // passed.
        if (valid) {
            presenter.login(emailInput.getEditText().getText().toString(),
                    passwordInput.getEditText().getText().toString());
        }
    }

    @Click(R.id.forgot_password)
    final void onForgotPasswordClicked() {
        // Whatever is typed is passed on, even empty or unvalidated; the presenter tracks the
        // click and calls openForgotPassword with the same value.
        presenter.forgotPassword(emailInput.getEditText().getText().toString());
    }

    @Override
    public void showLoading() {
        ViewUtils.showLoading();
    }

    @Override
    public void hideLoading() {
        ViewUtils.hideLoading();
    }

    @Override
    public void openHome() {
        // Clears onboarding from the back stack, the reverse of BaseLoggedActivity's logout.
        HomeActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).start();
    }

    /**
     * The dialog attaches to the host activity, which implements its DialogCallback and
     * PasswordForgetComponentCreator.
     */
    @Override
    public void openForgotPassword(String email) {
        // Each call builds and shows a new dialog; the e-mail travels in its arguments under
        // EMAIL_ARG and is read back in its onCreate.
        PasswordForgetFragment_.builder().email(email).build().show(getFragmentManager(), null);
    }

    @Override
    public void onUnauthorizedException(UnauthorizedException ex) {
        // Wrong e-mail or password stays on the form; other 401s get the generic dialog.
        if (ErrorType.INVALID_GRANT.match(ex)) {
            // The error is set on the password layout, so it shows under that field while both
            // fields keep their text.
            passwordInput.setError(getString(R.string.login_invalid_credentials));
        } else {
            dialogErrorHandler.onUnauthorizedException(ex);
        }
    }

    /**
     * The remaining callbacks pass straight to the dialog handler with tryAgain, which
     * LoginPresenter builds to repeat the login with the same credentials.
     */
    @Override
    public void onServerException(ServerException ex, TryAgain tryAgain) {
        dialogErrorHandler.onServerException(ex, tryAgain);
    }

    @Override
    public void onClientException(ClientException ex, TryAgain tryAgain) {
        dialogErrorHandler.onClientException(ex, tryAgain);
    }

    @Override
    public void onConversionException(ConversionException ex, TryAgain tryAgain) {
        dialogErrorHandler.onConversionException(ex, tryAgain);
    }

    @Override
    public void onNetworkException(NetworkException ex, TryAgain tryAgain) {
        dialogErrorHandler.onNetworkException(ex, tryAgain);
    }

    @Override
    public void onGenericException(Throwable ex, TryAgain tryAgain) {
        dialogErrorHandler.onGenericException(ex, tryAgain);
    }
}
