/*
 * Declares the three roles of the credit card payment screen. The presenter takes raw field text
 * and clicks through its on* callbacks and answers through Observables: per-field validation
 * messages, the detected card brand, submit success or failure, and a loading flag. The interactor
 * performs the update as a Completable and hands out field validators. The tracker reports policy
 * selection, submission and its outcome for a policy type.
 */
package br.com.fendelin.domain.account.payment.creditcard;

import br.com.fendelin.domain.account.payment.creditcard.validation.CreditCardValidator;
import br.com.fendelin.domain.model.account.payment.CreditCard;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.shared.presentation.model.IrrelevantEvent;
import br.com.fendelin.ui.account.payment.creditcard.model.ValidationMessage;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface CreditCardContract {

    interface IPresenter {
        Observable<ValidationMessage> cardNumberValidation();
        Observable<ValidationMessage> cardExpirationValidation();
        Observable<ValidationMessage> cardCVVValidation();
        Observable<ValidationMessage> cardNameValidation();
        Observable<ValidationMessage> cardBrandValidation();
        Observable<CreditCardValidator.CreditCardBrand> selectedCardBrand();
        Observable<IrrelevantEvent> submitCardSuccess();
        Observable<Throwable> submitCardFailed();
        Observable<Boolean> showSubmittingLoading();

        void onCardNumberChanged(String number);
        void onCardExpirationChanged(String expiration);
        void onCardCVVChanged(String cvv);
        void onCardNameChanged(String name);
        void onSubmitClicked();
        void onCardBrandChanged(String cardBrand);

        void onReady();
        void onFinished();
    }

    interface IInteractor {
        Completable updateCreditCard(CreditCard card);
        /**
         * Validators come back as the FieldValidator interface, so a caller only calls isValid on
         * the raw string without knowing the concrete rule.
         */
        CreditCardValidator.FieldValidator getNumberValidator();
        CreditCardValidator.FieldValidator getExpirationValidator();
    }

    interface ITracker {
        void trackCreditCardPolicySelected(PolicyType policyType);
        void trackCreditCardSubmit(PolicyType policyType, String flag);
        void trackCreditCardSubmitSuccess(PolicyType policyType);
        void trackCreditCardSubmitFailed(PolicyType policyType, String message);
    }
}
