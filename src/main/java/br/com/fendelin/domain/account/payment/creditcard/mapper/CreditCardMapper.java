/*
 * Converts a domain CreditCard into the CreditCardUpdateRequest sent to the server, rejecting a
 * number or CVV that fails StringUtils.isNumber with NumberFormatException.
 */
package br.com.fendelin.domain.account.payment.creditcard.mapper;

import android.support.annotation.NonNull;

import br.com.fendelin.domain.model.account.payment.CreditCard;
import br.com.fendelin.repository.remote.model.request.CreditCardUpdateRequest;
import br.com.fendelin.util.StringUtils;

public class CreditCardMapper {

    public CreditCardUpdateRequest map(@NonNull CreditCard card) {
        if (!StringUtils.isNumber(card.number())) {
            throw new NumberFormatException("Credit card number must be numeric");
        }

        if (!StringUtils.isNumber(card.cvv())) {
            throw new NumberFormatException("Credit card CVV must be numeric");
        }

        // Month and year go out as integers through Integer.parseInt, which also throws
        // NumberFormatException on non-numeric text, while number and CVV stay strings.
        return new CreditCardUpdateRequest(card.brand(),
                card.number(),
                card.name(),
                Integer.parseInt(card.expirationMonth()),
                Integer.parseInt(card.expirationYear()),
                card.cvv());
    }
}
