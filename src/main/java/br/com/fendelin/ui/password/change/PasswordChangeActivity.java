/*
 * Lets the user change their password. Three fields are checked locally, a valid form is sent
 * through ApiHandler, and the outcome comes back on the main thread. After views are bound,
 * initViews injects the tracker and builds a FieldErrorHandler that places error messages on the
 * matching inputs. A successful call posts a private event that closes the screen with a toast. A
 * ClientException hides the loading indicator and shows field errors or a generic message.
 */
package br.com.fendelin.ui.password.change;

import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import android.widget.Toast;

import br.com.fendelin.R;
import br.com.fendelin.android.sdk.api.Api;
import br.com.fendelin.android.sdk.api.model.request.ChangePasswordVO;
import br.com.fendelin.domain.api.ApiHandler;
import br.com.fendelin.shared.remote.exception.ClientException;
import br.com.fendelin.ui.base.view.BaseGreyModalActivity;
import br.com.fendelin.ui.password.change.di.PasswordChangeActivityComponentCreator;
import br.com.fendelin.ui.password.change.di.PasswordChangeActivityModule;
import br.com.fendelin.ui.util.FieldValidator;
import br.com.fendelin.ui.util.ViewUtils;
import br.com.fendelin.util.FieldErrorHandler;

import java.io.IOException;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

@EActivity(R.layout.activity_my_account_change_password)
public class PasswordChangeActivity extends BaseGreyModalActivity {

  /**
   * Marker event with no data; its type alone routes the API success to onChangeProfileSuccess.
   */
  private static final class SuccessChangePasswordVO {}

  @ViewById(R.id.form_current_password) TextInputLayout currentPasswordLayout;
  @ViewById(R.id.form_new_password) TextInputLayout newPasswordLayout;
  @ViewById(R.id.form_confirm_password) TextInputLayout confirmPasswordLayout;
  @ViewById(R.id.current_password) EditText currentPasswordField;
  @ViewById(R.id.new_password) EditText newPasswordField;
  @ViewById(R.id.confirm_password) EditText confirmPasswordField;

  @Inject PasswordChangeContract.ITracker tracker;

  private FieldErrorHandler errorHandler;

  /**
   * Runs after view binding, so the layouts handed to the error handler are already assigned. The
   * application context must implement PasswordChangeActivityComponentCreator or the cast throws
   * ClassCastException. Injection has to finish here before onUpdateClicked uses tracker.
   */
  @AfterViews
  final void initViews() {
    ((PasswordChangeActivityComponentCreator) getApplicationContext())
        .plus(new PasswordChangeActivityModule())
        .inject(this);

    // Maps error keys to the layouts that display them, with a fallback that shows the generic
    // change-password message.
    errorHandler =
        new FieldErrorHandler.Builder()
            .withField("current_password", currentPasswordLayout)
            .withField("password", newPasswordLayout)
            .withField("password_confirmation", confirmPasswordLayout)
            .unhandledError(vo -> showMessage(R.string.my_account_change_password_error))
            .build();

    title.setText(R.string.title_my_account_change_password);
  }

  @Click(R.id.update)
  final void onUpdateClicked() {
    // Tracked on every tap, before validation, so rejected attempts are counted too.
    tracker.trackChangePassword();

    String newPassword = newPasswordField.getText().toString();
    String confirmPassword = confirmPasswordField.getText().toString();

    // non-short-circuit so both fields get validated and show their errors
    boolean valid =
        FieldValidator.PASSWORD.isValid(currentPasswordLayout, true, true)
            & FieldValidator.PASSWORD.isValid(newPasswordLayout, true, true);

    // The comparison is exact and case-sensitive; two empty fields match here, so rejecting empty
    // input depends on the validators above.
    if (!newPassword.equals(confirmPassword)) {
      confirmPasswordLayout.setError(getString(R.string.validation_password_confirmation_invalid));
      valid = false;
    } else {
      // An empty error clears a mismatch message left by an earlier tap.
      confirmPasswordLayout.setError("");
    }

    if (valid) {
      // Captured into finals because the anonymous request reads them later, when tryCall runs.
      final String currentPassword = currentPasswordField.getText().toString();
      final String password = newPasswordField.getText().toString();
      final String passwordConfirmation = confirmPasswordField.getText().toString();

      apiHandler.execute(
          new ApiHandler.BaseRequest<Void>() {

            @Override
            public Call<Void> tryCall(final Api api) throws IOException {
              // Loading is shown as the call is built and is hidden in the success and
              // ClientException subscribers below.
              ViewUtils.showLoading();
              return api.changePassword(
                  new ChangePasswordVO(currentPassword, password, passwordConfirmation));
            }

            @Override
            public void success(Void result) {
              // Success is posted as an event rather than handled inline, so the toast and finish
              // run in the main-thread subscriber.
              EventBus.getDefault().post(new SuccessChangePasswordVO());
            }
          });
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onChangeProfileSuccess(final SuccessChangePasswordVO success) {
    ViewUtils.hideLoading();
    Toast.makeText(this, R.string.my_account_change_password_success, Toast.LENGTH_LONG).show();
    finish();
  }

  /**
   * Overrides the base handler so server errors land on the form fields through errorHandler.
   */
  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onClientException(ClientException exception) {
    ViewUtils.hideLoading();
    errorHandler.handleError(exception.getErrorVO());
  }
}
