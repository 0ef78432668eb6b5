/*
 * Dialog fragment that asks for an email and hands the presenter's reset request to the host
 * activity. The host must implement DialogCallback and PasswordForgetComponentCreator; onAttach
 * stores the callback and builds the injection graph from the host. The OK click validates the
 * field and passes the Completable to the host. OnSuccess and OnError events, received only while
 * the fragment is resumed, close the dialog.
 */
package br.com.fendelin.ui.password.forget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import br.com.fendelin.R;
import br.com.fendelin.shared.presentation.rx.RxDialogFragment;
import br.com.fendelin.ui.base.event.EventBusHelper;
import br.com.fendelin.ui.password.forget.di.PasswordForgetComponentCreator;
import br.com.fendelin.ui.password.forget.di.PasswordForgetModule;
import br.com.fendelin.ui.util.FieldValidator;

import com.crashlytics.android.Crashlytics;

import javax.inject.Inject;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EFragment (R.layout.fragment_password_forget)
public class PasswordForgetFragment extends RxDialogFragment implements PasswordForgetContract.IView {
    private DialogCallback dialogCallback;

    @FragmentArg String email;

    @ViewById TextInputLayout emailInput;
    @ViewById View contentView;
    @ViewById View progressView;

    @Inject PasswordForgetContract.IPresenter presenter;

    @Override
    public int getTheme() {
        return R.style.FendelinTheme_Widget_AlertDialogTheme_Accent;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is tied to onResume and onPause, so results posted while the fragment is
        // paused are not delivered here.
        EventBusHelper.maybeRegisterEventBus(EventBus.getDefault(), this);
    }


    @Override
    public void onPause() {
        EventBusHelper.maybeUnregisterEventBus(EventBus.getDefault(), this);
        super.onPause();
    }

    @NonNull @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        // Throws ClassCastException if the host does not implement DialogCallback.
        dialogCallback = (DialogCallback) context;
        super.onAttach(context);
        ((PasswordForgetComponentCreator) getContext()).plus(new PasswordForgetModule(this)).inject(this);
    }

    @Click(R.id.ok_button)
    public void onOkClick() {
        // The host is told of the click before validation, even when the email turns out to be
        // invalid.
        dialogCallback.resetPasswordClicked();

        // A failed validation stops here without calling the presenter.
        if (FieldValidator.EMAIL.isValid(emailInput, true, true)) {
            String email = emailInput.getEditText().getText().toString();
            dialogCallback.resetPassword(presenter.resetPassword(email));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetPassword(OnSuccess success) {
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetPassword(OnError error) {
        // Errors use dismissSafely, so a failing dismiss is logged to Crashlytics instead of
        // crashing; success calls dismiss directly.
        dismissSafely();
    }

    private void dismissSafely() {
        try {
            dismiss();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Click(R.id.cancel_button)
    public void onCancelClick() {
        dismissSafely();
    }

    @Override
    public void showLoading() {
        // INVISIBLE keeps the content's space, so the dialog keeps its size while the progress
        // view shows.
        contentView.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.VISIBLE);
    }

    public static class OnSuccess {}

    public static class OnError {}
}
