package br.com.fendelin.ui.account;

import android.view.View;

/**
 * Click listener that forwards a Facebook connect request to the activity's presenter.
 */
final class AccountActivity$$Lambda$1 implements View.OnClickListener {
    private final AccountActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.presenter.onFacebookConnect();
    }

    private AccountActivity$$Lambda$1(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }

    public static View.OnClickListener create(AccountActivity accountActivity) {
        return new AccountActivity$$Lambda$1(accountActivity);
    }
}
