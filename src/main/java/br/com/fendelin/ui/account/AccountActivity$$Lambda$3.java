package br.com.fendelin.ui.account;

import br.com.fendelin.ui.util.ViewUtils;

final class AccountActivity$$Lambda$3 implements ViewUtils.OnKeyboardVisibilityListener {
    private final AccountActivity activity;

    @Override
    public final void onVisibilityChanged(boolean z) {
        AccountActivity accountActivity = this.activity;
        if (z && accountActivity.emailField.hasFocus()) {
            accountActivity.scrollContainer.scrollBy(0, ViewUtils.getForcedHeight(accountActivity.passwordBox));
        } else {
            accountActivity.scrollContainer.scrollTo(0, 0);
        }
    }

    private AccountActivity$$Lambda$3(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }

    public static ViewUtils.OnKeyboardVisibilityListener create(AccountActivity accountActivity) {
        return new AccountActivity$$Lambda$3(accountActivity);
    }
}
