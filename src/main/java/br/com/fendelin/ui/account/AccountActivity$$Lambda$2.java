package br.com.fendelin.ui.account;

import android.view.View;

/**
 * Click listener that reports a password change request to the activity's presenter.
 */
final class AccountActivity$$Lambda$2 implements View.OnClickListener {
    private final AccountActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.presenter.onChangedPassword();
    }

    private AccountActivity$$Lambda$2(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }

    public static View.OnClickListener create(AccountActivity accountActivity) {
        return new AccountActivity$$Lambda$2(accountActivity);
    }
}
