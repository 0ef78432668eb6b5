/*
 * Performs the credit card update by converting the domain card into a request with
 * CreditCardMapper and sending it, with the card's policy number and type, through
 * PaymentSettingsRepository. It also supplies the number and expiration validators.
 */
package br.com.fendelin.domain.account.payment.creditcard;

import br.com.fendelin.data.repository.payment.PaymentSettingsRepository;
import br.com.fendelin.domain.account.payment.creditcard.mapper.CreditCardMapper;
import br.com.fendelin.domain.account.payment.creditcard.validation.CreditCardValidator;
import br.com.fendelin.domain.model.account.payment.CreditCard;

import io.reactivex.Completable;

public class CreditCardPaymentInteractor implements CreditCardContract.IInteractor {

    private PaymentSettingsRepository paymentSettingsRepository;
    private CreditCardMapper creditCardMapper;

    public CreditCardPaymentInteractor(PaymentSettingsRepository paymentSettingsRepository,
                                       CreditCardMapper creditCardMapper) {
        this.paymentSettingsRepository = paymentSettingsRepository;
        this.creditCardMapper = creditCardMapper;
    }

    @Override
    public Completable updateCreditCard(CreditCard card) {
        // The mapper runs while the arguments are built, so a non-numeric number, CVV, month or
        // year throws here at call time rather than arriving as the Completable's error.
        return paymentSettingsRepository.updateCreditCard(
                card.policyNumber(),
                card.policyType(),
                creditCardMapper.map(card));
    }

    @Override
    public CreditCardValidator.FieldValidator getNumberValidator() {
        // A fresh validator is created on each call, and neither validator keeps any state.
        return new CreditCardValidator.NumberValidator();
    }

    @Override
    public CreditCardValidator.FieldValidator getExpirationValidator() {
        return new CreditCardValidator.ExpirationValidator();
    }
}
