package br.com.fendelin.ui.signup;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;

import br.com.fendelin.CustomApplication;
import br.com.fendelin.R;
import br.com.fendelin.domain.signup.SignUpContract;
import br.com.fendelin.shared.presentation.model.IrrelevantEvent;
import br.com.fendelin.shared.presentation.rx.RxFragment;
import br.com.fendelin.shared.remote.exception.ClientException;
import br.com.fendelin.shared.remote.exception.ResponseErrorForwarder;
import br.com.fendelin.ui.base.view.DialogErrorHandler;
import br.com.fendelin.ui.home.HomeActivity_;
import br.com.fendelin.ui.signup.di.SignUpFragmentModule;
import br.com.fendelin.ui.util.FieldValidator;
import br.com.fendelin.ui.util.ViewUtils;
import br.com.fendelin.util.FieldErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Sign-up form shown by OnboardingActivity in R.id.content. A successful registration logs the
 * user in and opens home.
 */
@EFragment(R.layout.fragment_sign_up)
public class SignUpFragment extends RxFragment implements SignUpContract.IView {

    @ViewById(R.id.name_input)
    TextInputLayout nameInput;
    @ViewById(R.id.email_input)
    TextInputLayout emailInput;
    @ViewById(R.id.cpf_input)
    TextInputLayout cpfInput;
    @ViewById(R.id.password_input)
    TextInputLayout passwordInput;

    @Inject
    SignUpContract.IPresenter presenter;

    private FieldErrorHandler errorHandler;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        CustomApplication.getInstance(context).getAppComponent()
                .plus(new SignUpFragmentModule(this))
                .inject(this);
    }

    @AfterViews
    final void initViews() {
        // Keys are the request's field names, e.g. an e-mail already taken or an invalid CPF.
        // Errors not matched to a field show the generic sign-up message.
        errorHandler = new FieldErrorHandler.Builder()
                .withField("first_name", nameInput)
                .withField("email", emailInput)
                .withField("cpf", cpfInput)
                .withField("password", passwordInput)
                .unhandledError(error -> new DialogErrorHandler(getActivity())
                        .handleError(R.string.base_error_title, R.string.sign_up_error, null))
                .build();
    }

    @Click(R.id.sign_up_button)
    final void onSignUpClicked() {
        // non-short-circuit so every field gets validated and shows its error
        boolean valid = true;

        if (nameInput.getEditText().getText().toString().isEmpty()) {
            nameInput.setError(getString(R.string.validation_name_mandatory));
            valid = false;
        } else {
            nameInput.setError("");
        }

        if (cpfInput.getEditText().getText().toString().isEmpty()) {
            cpfInput.setError(getString(R.string.validation_cpf_mandatory));
            valid = false;
        } else {
            cpfInput.setError("");
        }

        valid = FieldValidator.EMAIL.isValid(emailInput, true, true)
                & FieldValidator.PASSWORD.isValid(passwordInput, true, true)
                & valid;

        if (valid) {
            // A Completable emits no item, so defaultIfEmpty turns completion into one event for
            // the success handler.
            presenter.signUp(
                    nameInput.getEditText().getText().toString(),
                    emailInput.getEditText().getText().toString(),
                    cpfInput.getEditText().getText().toString(),
                    passwordInput.getEditText().getText().toString())
                    .toObservable()
                    .defaultIfEmpty(IrrelevantEvent.INSTANCE)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ignored -> openHome(), this::showError);
        }
    }

    private void openHome() {
        // Clears onboarding from the back stack, the reverse of BaseLoggedActivity's logout.
        HomeActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).start();
    }

    /**
     * Client errors go to the fields; the others get the usual dialogs, whose try again sends the
     * form once more.
     */
    private void showError(Throwable throwable) {
        new ResponseErrorForwarder(new DialogErrorHandler(getActivity()) {
            @Override
            public void onClientException(ClientException e, TryAgain tryAgain) {
                errorHandler.handleError(e.getErrorVO());
            }
        }).handleException(throwable, this::onSignUpClicked);
    }

    @Override
    public void showLoading() {
        ViewUtils.showLoading();
    }

    @Override
    public void hideLoading() {
        ViewUtils.hideLoading();
    }
}
