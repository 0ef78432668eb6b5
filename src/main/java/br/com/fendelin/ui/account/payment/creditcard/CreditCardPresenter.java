/*
 * Turns credit-card form input into per-field validation messages, a detected card brand and a
 * card update request, all exposed to the view as Rx streams. The view pushes each change and each
 * submit click into subjects. onReady wires those subjects into validation, submission and
 * tracking chains, and onFinished ends them, so onReady must run first. Each field starts as an
 * empty string, so an untouched field counts as missing. A submit whose five fields all validate
 * is mapped to a CreditCard and sent through the interactor, with loading, success and failure
 * reported on separate streams.
 */
package br.com.fendelin.ui.account.payment.creditcard;

import br.com.fendelin.domain.account.payment.creditcard.CreditCardContract;
import br.com.fendelin.domain.account.payment.creditcard.validation.CreditCardValidator;
import br.com.fendelin.domain.account.payment.creditcard.validation.CreditCardValidator.CreditCardBrand;
import br.com.fendelin.domain.account.payment.creditcard.validation.CreditCardValidator.FieldValidator;
import br.com.fendelin.domain.model.account.payment.CreditCard;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.shared.presentation.model.IrrelevantEvent;
import br.com.fendelin.ui.account.payment.creditcard.mapper.CreditCardViewMapper;
import br.com.fendelin.ui.account.payment.creditcard.model.CreditCardView;
import br.com.fendelin.ui.account.payment.creditcard.model.ValidationMessage;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;

import static br.com.fendelin.shared.rx.Transformers.bindToLifeCycle;
import static br.com.fendelin.shared.rx.Transformers.errors;
import static br.com.fendelin.shared.rx.Transformers.retryOnError;
import static br.com.fendelin.shared.rx.Transformers.takeWhen;
import static br.com.fendelin.shared.rx.Transformers.values;
import static br.com.fendelin.shared.rx.Transformers.waitUntil;
import static br.com.fendelin.ui.account.payment.creditcard.model.ValidationMessage.INVALID_EXPIRATION;
import static br.com.fendelin.ui.account.payment.creditcard.model.ValidationMessage.INVALID_NUMBER;
import static br.com.fendelin.ui.account.payment.creditcard.model.ValidationMessage.NONE;
import static br.com.fendelin.ui.account.payment.creditcard.model.ValidationMessage.REQUIRED_FIELD;

public class CreditCardPresenter implements CreditCardContract.IPresenter {

    /**
     * Emits true in onReady, then false and completion in onFinished; every chain in onReady is
     * composed with bindToLifeCycle on it.
     */
    private final PublishSubject<Boolean> lifecycleSubject = PublishSubject.create();

    /**
     * Inputs are ReplaySubjects so chains subscribed in onReady still receive values the view
     * pushed earlier; PublishSubjects deliver only what arrives after subscription.
     */
    private final ReplaySubject<String> cardNumberSubject = ReplaySubject.create(1);
    private final ReplaySubject<String> cardBrandSubject = ReplaySubject.create(1);
    private final ReplaySubject<String> cardNameSubject = ReplaySubject.create(1);
    private final ReplaySubject<String> cardExpirationSubject = ReplaySubject.create(1);
    private final ReplaySubject<String> cardCVVSubject = ReplaySubject.create(1);

    private final PublishSubject<Boolean> submitSubject = PublishSubject.create();

    /**
     * Set to true when an update request is subscribed and to false after it terminates; the view
     * reads it through showSubmittingLoading.
     */
    final PublishSubject<Boolean> submittingSubject = PublishSubject.create();

    /**
     * Each validation subject gets values from two places: its per-field chain in onReady and the
     * submit filter, which pushes a message for every field on each submit.
     */
    final PublishSubject<ValidationMessage> cardNumberValidationSubject = PublishSubject.create();
    final PublishSubject<ValidationMessage> cardBrandValidationSubject = PublishSubject.create();
    final PublishSubject<ValidationMessage> cardNameValidationSubject = PublishSubject.create();
    final PublishSubject<ValidationMessage> cardExpirationValidationSubject = PublishSubject.create();
    final PublishSubject<ValidationMessage> cardCVVValidationSubject = PublishSubject.create();

    /**
     * Fed from the materialized submit stream: successes here, update errors on
     * submitFailedSubject.
     */
    private final PublishSubject<IrrelevantEvent> submitSuccessSubject = PublishSubject.create();
    private final PublishSubject<Throwable> submitFailedSubject = PublishSubject.create();

    private final PublishSubject<CreditCardBrand> selectedCardBrandSubject = PublishSubject.create();

    String policyId;
    PolicyType policyType;
    CreditCardContract.IInteractor interactor;
    CreditCardContract.ITracker tracker;
    CreditCardViewMapper viewMapper;
    Scheduler observeScheduler, subscribeScheduler;

    /**
     * Only stores collaborators; nothing is subscribed until onReady. subscribeScheduler runs the
     * update request and observeScheduler receives its result.
     */
    public CreditCardPresenter(String policyId,
                               PolicyType policyType,
                               CreditCardContract.IInteractor interactor,
                               CreditCardContract.ITracker tracker,
                               CreditCardViewMapper viewMapper,
                               Scheduler observeScheduler,
                               Scheduler subscribeScheduler) {
        this.policyId = policyId;
        this.policyType = policyType;
        this.interactor = interactor;
        this.tracker = tracker;
        this.viewMapper = viewMapper;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    /**
     * Returns REQUIRED_FIELD for an empty string, NONE when the validator accepts it, and
     * otherwise the given message. With INVALID_NUMBER, "" gives REQUIRED_FIELD and a rejected
     * number gives INVALID_NUMBER. Because the emptiness check runs first, the validator never
     * sees an empty string, and a null string throws NullPointerException.
     */
    static ValidationMessage validateField(String stringToValidate, FieldValidator validator, ValidationMessage message) {
        ValidationMessage errorValidation = message;

        if (stringToValidate.isEmpty()) {
            errorValidation = REQUIRED_FIELD;
        } else if (validator.isValid(stringToValidate)) {
            errorValidation = NONE;
        }

        return errorValidation;
    }

    /**
     * Pushes the validateField result to the observer and returns true only for NONE, so one call
     * both updates the view and feeds the submit filter.
     */
    static boolean validateFieldAndNotify(String stringToValidate,
                                          FieldValidator validator,
                                          ValidationMessage message,
                                          Observer<ValidationMessage> notification) {
        ValidationMessage messageValidation = validateField(stringToValidate, validator, message);

        notification.onNext(messageValidation);

        return NONE.equals(messageValidation);
    }

    /**
     * Tests emptiness only: any non-empty string, even whitespace, gives NONE.
     */
    static ValidationMessage checkRequired(String stringToValidate) {
        return stringToValidate.isEmpty()? REQUIRED_FIELD : NONE;
    }

    static boolean checkRequiredAndNotify(String stringToValidate,
                                          Observer<ValidationMessage> notification) {
        ValidationMessage messageValidation = checkRequired(stringToValidate);

        notification.onNext(messageValidation);

        return NONE.equals(messageValidation);
    }

    @Override
    public void onReady() {

        // Calling onReady again adds a second set of subscriptions to the same subjects, so
        // validation, update requests and tracking would be duplicated.
        lifecycleSubject.onNext(true);

        // startWith("") gives each field a starting value, so a field the user never touched is
        // checked as an empty string.
        cardBrandSubject
            .startWith("")
            .compose(bindToLifeCycle(lifecycleSubject))
            .compose(waitUntil(submitSubject))
            .map(CreditCardPresenter::checkRequired)
            .subscribe(cardBrandValidationSubject);

        // Number and expiration use the interactor's validators, so a non-empty value that the
        // validator rejects maps to INVALID_NUMBER or INVALID_EXPIRATION; brand, name and CVV are
        // only checked for presence.
        cardNumberSubject
            .startWith("")
            .compose(bindToLifeCycle(lifecycleSubject))
            .compose(waitUntil(submitSubject))
            .map(number -> validateField(number, interactor.getNumberValidator(), INVALID_NUMBER))
            .subscribe(cardNumberValidationSubject);

        cardNameSubject
            .startWith("")
            .compose(bindToLifeCycle(lifecycleSubject))
            .compose(waitUntil(submitSubject))
            .map(CreditCardPresenter::checkRequired)
            .subscribe(cardNameValidationSubject);

        cardExpirationSubject
            .startWith("")
            .compose(bindToLifeCycle(lifecycleSubject))
            .compose(waitUntil(submitSubject))
            .map(expiration -> validateField(expiration, interactor.getExpirationValidator(), INVALID_EXPIRATION))
            .subscribe(cardExpirationValidationSubject);

        cardCVVSubject
            .startWith("")
            .compose(bindToLifeCycle(lifecycleSubject))
            .compose(waitUntil(submitSubject))
            .map(CreditCardPresenter::checkRequired)
            .subscribe(cardCVVValidationSubject);

        // With no startWith here, the brand guess emits only once the view sends a number, and
        // again on every change to the partial number.
        cardNumberSubject
            .compose(bindToLifeCycle(lifecycleSubject))
            .map(CreditCardValidator::mapCardBrandFromPartialNumber)
            .subscribe(selectedCardBrandSubject);

        // combineLatest needs one value from every source before it emits, which each
        // startWith("") provides. Each emission is a CreditCardView built from the latest five
        // inputs plus the policy.
        Observable<Notification<IrrelevantEvent>> submitNotification =
            Observable
                .combineLatest(cardBrandSubject.startWith(""),
                    cardNumberSubject.startWith(""),
                    cardNameSubject.startWith(""),
                    cardExpirationSubject.startWith(""),
                    cardCVVSubject.startWith(""),
                    (brand, number, name, expiration, CVV) -> CreditCardView.create(policyId,
                        policyType, brand, number, name, expiration, CVV))
                .compose(bindToLifeCycle(lifecycleSubject))
                .compose(takeWhen(submitSubject))
                .filter(creditCardView -> {

                    // All five results are computed into locals before being combined, so every
                    // field gets its message on each submit. Joining the calls directly with &&
                    // would stop at the first failure and leave later fields unflagged.
                    boolean isCardBrandValid = checkRequiredAndNotify(creditCardView.brand(), cardBrandValidationSubject);
                    boolean isCardNameValid = checkRequiredAndNotify(creditCardView.name(), cardNameValidationSubject);
                    boolean isCardCVVValid = checkRequiredAndNotify(creditCardView.cvv(), cardCVVValidationSubject);
                    boolean isCardNumberValid = validateFieldAndNotify(creditCardView.number(), interactor.getNumberValidator(), INVALID_NUMBER, cardNumberValidationSubject);
                    boolean isCardExpirationValid = validateFieldAndNotify(creditCardView.expiration(), interactor.getExpirationValidator(), INVALID_EXPIRATION, cardExpirationValidationSubject);

                    return isCardBrandValid && isCardNameValid && isCardCVVValid && isCardNumberValid && isCardExpirationValid;
                })
                .map(viewMapper::map)
                .compose(retryOnError())
                .switchMap(creditCard -> interactor.updateCreditCard(creditCard)
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)
                    .doOnSubscribe(refreshSubscription -> submittingSubject.onNext(true))
                    .doAfterTerminate(() -> submittingSubject.onNext(false))
                    .doOnError(Crashlytics::logException)
                    .toSingleDefault(IrrelevantEvent.INSTANCE)
                    .toObservable()
                    .materialize())
                .share();

        submitNotification
            .compose(values())
            .subscribe(submitSuccessSubject);

        submitNotification
            .compose(errors())
            .subscribe(submitFailedSubject);

        // Tracked once per onReady call, before any input arrives.
        tracker.trackCreditCardPolicySelected(policyType);

        // This chain doesn't pass through the validation filter, so the brand is tracked on submit
        // whether or not the form validates.
        cardBrandSubject
            .startWith("")
            .compose(bindToLifeCycle(lifecycleSubject))
            .compose(takeWhen(submitSubject))
            .subscribe(cardBrand -> tracker.trackCreditCardSubmit(policyType, cardBrand));

        submitSuccessSubject
            .compose(bindToLifeCycle(lifecycleSubject))
            .subscribe(irrelevantEvent -> tracker.trackCreditCardSubmitSuccess(policyType));

        // getMessage() can be null for an exception created without a message, and that null goes
        // to the tracker unchanged.
        submitFailedSubject
            .compose(bindToLifeCycle(lifecycleSubject))
            .subscribe(throwable -> tracker.trackCreditCardSubmitFailed(policyType, throwable.getMessage()));
    }

    @Override
    public void onFinished() {
        // The lifecycle ends first, then the output subjects complete so view subscribers
        // terminate. The input subjects are left open.
        lifecycleSubject.onNext(false);
        lifecycleSubject.onComplete();

        submittingSubject.onComplete();

        cardNumberValidationSubject.onComplete();
        cardBrandValidationSubject.onComplete();
        cardNameValidationSubject.onComplete();
        cardExpirationValidationSubject.onComplete();
        cardCVVValidationSubject.onComplete();

        submitSuccessSubject.onComplete();
        submitFailedSubject.onComplete();

        selectedCardBrandSubject.onComplete();
    }

    @Override
    public void onCardNumberChanged(String number) {
        cardNumberSubject.onNext(number);
    }

    @Override
    public void onCardBrandChanged(String brand) {
        cardBrandSubject.onNext(brand);
    }

    @Override
    public void onCardNameChanged(String name) {
        cardNameSubject.onNext(name);
    }

    @Override
    public void onCardExpirationChanged(String expiration) {
        cardExpirationSubject.onNext(expiration);
    }

    @Override
    public void onCardCVVChanged(String cvv) {
        cardCVVSubject.onNext(cvv);
    }

    @Override
    public void onSubmitClicked() {
        // If this comes before onReady has wired the chains, the click reaches no subscriber and
        // is lost.
        submitSubject.onNext(true);
    }

    @Override
    public Observable<Boolean> showSubmittingLoading() {
        // The getters return the subjects themselves, so every view subscriber shares one stream
        // and sees only emissions made after it subscribes.
        return submittingSubject;
    }

    @Override
    public Observable<ValidationMessage> cardNumberValidation() {
        return cardNumberValidationSubject;
    }

    @Override
    public Observable<ValidationMessage> cardBrandValidation() {
        return cardBrandValidationSubject;
    }

    @Override
    public Observable<ValidationMessage> cardNameValidation() {
        return cardNameValidationSubject;
    }

    @Override
    public Observable<ValidationMessage> cardExpirationValidation() {
        return cardExpirationValidationSubject;
    }

    @Override
    public Observable<ValidationMessage> cardCVVValidation() {
        return cardCVVValidationSubject;
    }

    @Override
    public Observable<IrrelevantEvent> submitCardSuccess() {
        return submitSuccessSubject;
    }

    @Override
    public Observable<Throwable> submitCardFailed() {
        return submitFailedSubject;
    }

    @Override
    public Observable<CreditCardBrand> selectedCardBrand() {
        return selectedCardBrandSubject;
    }
}
