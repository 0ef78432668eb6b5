/*
 * Abstract value type for the credit card form's input, backed by AutoValue_CreditCardView.
 */
package br.com.fendelin.ui.account.payment.creditcard.model;

import br.com.fendelin.shared.model.PolicyType;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CreditCardView {

    /**
     * The type argument becomes policyType() and expirationDate becomes expiration(); any null
     * argument makes the constructor throw NullPointerException.
     */
    public static CreditCardView create(String policyNumber, PolicyType type, String brand, String number,
                                        String name, String expirationDate, String cvv) {
        return new AutoValue_CreditCardView(policyNumber, type, brand, number, name, expirationDate, cvv);
    }

    public abstract String policyNumber();
    public abstract PolicyType policyType();
    public abstract String brand();
    public abstract String number();
    public abstract String name();
    public abstract String expiration();
    public abstract String cvv();

}
