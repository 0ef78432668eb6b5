package br.com.fendelin.domain.model.account.payment;

import br.com.fendelin.shared.model.PolicyType;

import com.google.auto.value.AutoValue;

/**
 * A card for one policy, with number, expiration and CVV already reduced to digits. The year has
 * four digits.
 */
@AutoValue
public abstract class CreditCard {

    public static CreditCard create(String policyNumber, PolicyType policyType, String brand, String number,
                                    String name, String expirationMonth, String expirationYear, String cvv) {
        return new AutoValue_CreditCard(policyNumber, policyType, brand, number, name, expirationMonth, expirationYear, cvv);
    }

    public abstract String policyNumber();
    public abstract PolicyType policyType();
    public abstract String brand();
    public abstract String number();
    public abstract String name();
    public abstract String expirationMonth();
    public abstract String expirationYear();
    public abstract String cvv();

}
