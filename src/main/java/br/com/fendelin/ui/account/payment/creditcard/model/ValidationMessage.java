/*
 * Maps each credit card field validation outcome to the Android string resource it displays; NONE
 * points at the empty string resource.
 */
package br.com.fendelin.ui.account.payment.creditcard.model;

import android.support.annotation.StringRes;

import br.com.fendelin.R;

public enum ValidationMessage {

    NONE(R.string.empty),
    REQUIRED_FIELD(R.string.requiredField),
    INVALID_NUMBER(R.string.account_credit_card_invalid_number),
    INVALID_EXPIRATION(R.string.account_credit_card_invalid_expiration);

    @StringRes
    int messageRes;

    ValidationMessage(@StringRes int messageRes) {
        this.messageRes = messageRes;
    }

    public
    @StringRes
    int getMessageRes() {
        return messageRes;
    }
}
