/*
 * Turns a CreditCardView from the form into a CreditCard domain object. Brand and name are
 * trimmed, and number and cvv are reduced to their digits. The expiration string is split into a
 * two-digit month and a four-digit year before CreditCard.create is called.
 */
package br.com.fendelin.ui.account.payment.creditcard.mapper;

import br.com.fendelin.domain.model.account.payment.CreditCard;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.ui.account.payment.creditcard.model.CreditCardView;

import com.google.common.base.CharMatcher;

import java.security.InvalidParameterException;

public class CreditCardViewMapper {

    public CreditCard map(CreditCardView view) {
        String policyNumber = view.policyNumber();
        PolicyType policyType = view.policyType();
        String brand = view.brand().trim();
        String number = digitsOnly(view.number());
        String name = view.name().trim();

        // Only a five-character expiration such as "08/27" gets past this check; any other length
        // throws InvalidParameterException before any parsing.
        if (view.expiration() == null || view.expiration().length() != 5) {
            throw new InvalidParameterException("expiration param length must be at format 'mm/YY'");
        }
        // The digits of "08/27" are "0827", so the first two give the month "08".
        String expirationMonth = digitsOnly(view.expiration()).substring(0, 2);

        if (view.expiration() == null || view.expiration().length() != 5) {
            throw new InvalidParameterException("expiration param length must be at format 'mm/YY'");
        }
        // All four digits are kept here; the next step drops the month, so "0827" becomes "20" +
        // "27" = "2027".
        String expireYear = digitsOnly(view.expiration());

        // Card with year format "20YY"
        expireYear = "20" + expireYear.substring(2, expireYear.length());
        String cvv = digitsOnly(view.cvv()).trim();

        return CreditCard.create(policyNumber, policyType, brand, number, name, expirationMonth, expireYear, cvv);
    }

    private static String digitsOnly(String source) {
        return CharMatcher.inRange('0', '9').retainFrom(source);
    }

}
