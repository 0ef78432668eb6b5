package br.com.fendelin.ui.account;

import br.com.fendelin.R;
import br.com.fendelin.shared.model.ErrorVO;
import br.com.fendelin.util.FieldErrorHandler;

/**
 * Ignores the ErrorVO contents and always shows the generic change-profile error message for
 * errors sent to this handler.
 */
final class AccountActivity$$Lambda$4 implements FieldErrorHandler.GenericHandler {
    private final AccountActivity activity;

    @Override
    public final void handleError(ErrorVO errorVO) {
        this.activity.showMessage(R.string.my_account_change_profile_error);
    }

    private AccountActivity$$Lambda$4(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }

    public static FieldErrorHandler.GenericHandler create(AccountActivity accountActivity) {
        return new AccountActivity$$Lambda$4(accountActivity);
    }
}
