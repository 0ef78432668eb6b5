/*
 * Lets the user edit the profile name, email and phone and shows whether Facebook is linked,
 * acting as the view half of AccountContract for an injected presenter. Saving validates the
 * fields and compares them with the values cached in SessionData. It then tells the presenter
 * which values changed and sends a changeProfile request through apiHandler. A successful response
 * is posted on the default EventBus and handled on the main thread. There the loading indicator is
 * hidden and SessionData is updated, so the next save compares against the new values. Small
 * nested classes pass clicks, keyboard changes and profile errors back into this activity.
 */
package br.com.fendelin.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.com.fendelin.R;
import br.com.fendelin.android.sdk.api.Api;
import br.com.fendelin.android.sdk.api.model.request.ChangeProfileVO;
import br.com.fendelin.domain.account.AccountContract;
import br.com.fendelin.domain.api.ApiHandler;
import br.com.fendelin.shared.cache.SessionData;
import br.com.fendelin.shared.model.ErrorVO;
import br.com.fendelin.shared.presentation.phone.PhoneFormatter;
import br.com.fendelin.shared.presentation.phone.PhoneValidator;
import br.com.fendelin.shared.presentation.phone.PhoneValidatorImpl;
import br.com.fendelin.shared.remote.exception.ClientException;
import br.com.fendelin.ui.base.view.BaseGreyModalActivity;
import br.com.fendelin.ui.password.change.PasswordChangeActivity_;
import br.com.fendelin.ui.util.FieldValidator;
import br.com.fendelin.ui.util.ViewUtils;
import br.com.fendelin.ui.widget.BoxView;
import br.com.fendelin.ui.widget.image.transformation.CircleTransform;
import br.com.fendelin.util.FieldErrorHandler;

import com.squareup.picasso.Picasso;

import java.io.IOException;

import javax.inject.Inject;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

@EActivity(R.layout.activity_my_account)
public class AccountActivity extends BaseGreyModalActivity implements AccountContract.IView {

    @ViewById
    View rootOverlay;

    @ViewById
    TextView facebookStatusText;
    @ViewById
    ImageView facebookPhotoView;
    @ViewById
    ImageView facebookConnectIcon;

    @Inject
    AccountContract.IPresenter presenter;

    FieldErrorHandler errorHandler;

    /**
     * Request code checked in onActivityResult; an OK result with it shows a success snackbar
     * instead of reaching the presenter.
     */
    public static final int CREDIT_CARD_REQUEST_CODE = 823;

    @Inject
    PhoneFormatter phoneFormatter;

    @Inject
    SessionData sessionData;

    @ViewById
    RelativeLayout scrollContainer;

    @ViewById(R.id.root_view)
    View rootView;

    @ViewById
    BoxView passwordBox;

    @ViewById
    TextInputLayout
            nameLayout,
            emailLayout,
            passwordLayout,
            phoneLayout;

    @ViewById
    EditText
            nameField,
            emailField,
            passwordField,
            phoneField;

    @ViewById
    View facebookButton;

    /**
     * Applied to the phone field on save only when the field is not empty.
     */
    private PhoneValidator phoneValidator = new PhoneValidatorImpl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slide-up entry animation, matched by the slide-down exit set in finish.
        overridePendingTransition(R.anim.slide_up_fade_in, R.anim.fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish() so the slide-down animation replaces the default exit
        // transition.
        overridePendingTransition(0, R.anim.slide_down_fade_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CREDIT_CARD_REQUEST_CODE && resultCode == RESULT_OK) {
            Snackbar.make(rootView, R.string.account_credit_card_success_message, Snackbar.LENGTH_LONG).show();
        } else {
            // Any other result, including a non-OK result for the credit card request code, is
            // left to the presenter.
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Click(R.id.save_button)
    final void onSaveClicked() {
        // Every check runs without stopping at the first failure, so each invalid field shows its
        // error at once, and valid stays true only if all checks pass. Email and password are
        // checked only when the email differs from the session value, because the password is sent
        // only along with an email change.
        boolean valid = true;

        if (nameField.getText().toString().isEmpty()) {
            nameLayout.setError(getString(R.string.validation_name_mandatory));
            valid = false;
        } else {
            nameLayout.setError("");
        }

        if (hasEmailChanged()) {
            if (!FieldValidator.EMAIL.isValid(emailLayout, true, true)) {
                valid = false;
            }
            if (!FieldValidator.PASSWORD.isValid(passwordLayout, true, true)) {
                valid = false;
            }
        }

        // The phone is optional: an empty field passes, and only non-empty text must satisfy
        // phoneValidator.
        if (!phoneField.getText().toString().isEmpty()
            && !phoneValidator.isValidPhone(phoneField.getText().toString())) {
            phoneLayout.setError(getString(R.string.validation_phone_mandatory));
            valid = false;
        } else {
            phoneLayout.setError("");
        }

        if (valid) {
            final ChangeProfileVO profile = new ChangeProfileVO();
            profile.setName(nameField.getText().toString());
            profile.setEmail(emailField.getText().toString());
            profile.setPhone(phoneField.getText().toString());

            if (hasEmailChanged()) {
                presenter.onChangedEmail();
                profile.setPassword(passwordField.getText().toString());
            }

            // A null session name counts as an empty string; for example, a null stored name
            // against field text "x" counts as changed and calls onChangedName.
            final String sessionName = sessionData.getName();
            final String name = sessionName != null ? sessionName : "";
            if(!nameField.getText().toString().equals(name)) {
                presenter.onChangedName();
            }

            // The same null-as-empty rule applies to the phone, so an empty phone field with no
            // stored phone reports no change.
            final String sessionPhone = sessionData.getPhone();
            final String phone = sessionPhone != null ? sessionPhone : "";
            if(!phoneField.getText().toString().equals(phone)) {
                presenter.onChangedPhone();
            }

            // The loading indicator is shown inside tryCall, just before the request is made;
            // onChangeProfileSuccess or onClientException hides it.
            apiHandler.execute(new ApiHandler.BaseRequest<Void>() {
                @Override
                public void success(Void result) {
                    // The sent profile travels in an event instead of updating views here, and
                    // onChangeProfileSuccess receives it on the main thread.
                    EventBus.getDefault().post(new SuccessChangeProfileVO(profile));
                }

                @Override
                public Call<Void> tryCall(Api api) throws IOException {
                    ViewUtils.showLoading();
                    return api.changeProfile(profile);
                }
            });
        }
    }

    /**
     * Writes the values that were sent into SessionData, so hasEmailChanged and the name and phone
     * checks compare against them on the next save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeProfileSuccess(SuccessChangeProfileVO event) {
        ViewUtils.hideLoading();
        clearPasswordFields();
        sessionData.setName(event.profile.getName());
        sessionData.setEmail(event.profile.getEmail());
        sessionData.setPhone(event.profile.getPhone());

        Toast.makeText(this, R.string.my_account_change_profile_success, Toast.LENGTH_LONG).show();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClientException(ClientException clientException) {
        ViewUtils.hideLoading();
        errorHandler.handleError(clientException.getErrorVO());
    }

    /**
     * Resets the email-change state after a save by clearing the errors, emptying the password and
     * hiding its box.
     */
    final void clearPasswordFields() {
        emailLayout.setError("");
        passwordLayout.setError("");
        passwordField.setText("");
        passwordBox.setVisibility(View.GONE);
    }

    /**
     * Treats a null session email as empty, so an empty email field with nothing stored counts as
     * unchanged.
     */
    final boolean hasEmailChanged() {
        final String sessionEmail = sessionData.getEmail();
        final String email = sessionEmail != null ? sessionEmail : "";
        return !emailField.getText().toString().equals(email);
    }

    @Override
    public void openChangePassword() {
        PasswordChangeActivity_.intent(this).start();
    }

    @Override
    public void showProgress() {
        ViewUtils.showLoading();
    }

    @Override
    public void hideProgress() {
        ViewUtils.hideLoading();
    }

    @Override
    public void updateFacebookView(@NonNull String url) {
        // Clearing the click listener stops a linked account from starting the connect flow again;
        // the profile photo, cut to a circle, replaces the connect icon.
        facebookButton.setOnClickListener(null);
        facebookStatusText.setText(R.string.my_account_facebook_connected);
        facebookPhotoView.setVisibility(View.VISIBLE);
        facebookConnectIcon.setVisibility(View.GONE);
        Picasso.with(this)
            .load(url)
            .transform(new CircleTransform())
            .into(facebookPhotoView);
    }

    @Override
    public void showFacebookError() {
        Snackbar.make(findViewById(R.id.root_view), R.string.my_account_fb_profile_error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        // The presenter is told before the activity's own teardown in super.onDestroy runs.
        presenter.onViewDestroyed();
        super.onDestroy();
    }

    /**
     * Event that a successful save posts on EventBus, carrying the profile that was sent.
     */
    private static final class SuccessChangeProfileVO {
        private ChangeProfileVO profile;

        public SuccessChangeProfileVO(ChangeProfileVO profile) {
            this.profile = profile;
        }
    }

    /**
     * Holds the activity and passes each click to its presenter's Facebook connect flow.
     */
    static final class FacebookConnectClickListener implements View.OnClickListener {
        private final AccountActivity activity;

        @Override
        public final void onClick(View view) {
            this.activity.presenter.onFacebookConnect();
        }

        private FacebookConnectClickListener(AccountActivity accountActivity) {
            this.activity = accountActivity;
        }

        public static View.OnClickListener create(AccountActivity accountActivity) {
            return new FacebookConnectClickListener(accountActivity);
        }
    }

    /**
     * Holds the activity and passes each click to its presenter's password change handler.
     */
    static final class ChangePasswordClickListener implements View.OnClickListener {
        private final AccountActivity activity;

        @Override
        public final void onClick(View view) {
            this.activity.presenter.onChangedPassword();
        }

        private ChangePasswordClickListener(AccountActivity accountActivity) {
            this.activity = accountActivity;
        }

        public static View.OnClickListener create(AccountActivity accountActivity) {
            return new ChangePasswordClickListener(accountActivity);
        }
    }

    /**
     * When the keyboard appears while the email field has focus, scrolls down by the height that
     * ViewUtils.getForcedHeight reports for passwordBox. Any other change, including the keyboard
     * closing, scrolls back to the top.
     */
    static final class KeyboardScrollListener implements ViewUtils.OnKeyboardVisibilityListener {
        private final AccountActivity activity;

        @Override
        public final void onVisibilityChanged(boolean visible) {
            AccountActivity accountActivity = this.activity;
            if (visible && accountActivity.emailField.hasFocus()) {
                accountActivity.scrollContainer.scrollBy(0, ViewUtils.getForcedHeight(accountActivity.passwordBox));
            } else {
                accountActivity.scrollContainer.scrollTo(0, 0);
            }
        }

        private KeyboardScrollListener(AccountActivity accountActivity) {
            this.activity = accountActivity;
        }

        public static ViewUtils.OnKeyboardVisibilityListener create(AccountActivity accountActivity) {
            return new KeyboardScrollListener(accountActivity);
        }
    }

    /**
     * Ignores the ErrorVO details and always shows the same general change-profile error message.
     */
    static final class ChangeProfileErrorHandler implements FieldErrorHandler.GenericHandler {
        private final AccountActivity activity;

        @Override
        public final void handleError(ErrorVO errorVO) {
            this.activity.showMessage(R.string.my_account_change_profile_error);
        }

        private ChangeProfileErrorHandler(AccountActivity accountActivity) {
            this.activity = accountActivity;
        }

        public static FieldErrorHandler.GenericHandler create(AccountActivity accountActivity) {
            return new ChangeProfileErrorHandler(accountActivity);
        }
    }
}
