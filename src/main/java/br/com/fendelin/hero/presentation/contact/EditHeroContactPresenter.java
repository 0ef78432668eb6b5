/*
 * Drives the hero contact edit screen: it loads an existing contact into the view and, on save,
 * validates name, DDD and phone before asking the interactor to add a new contact. Work is
 * subscribed on one scheduler and results are observed on the other, with the view's loading
 * indicator shown on subscription and hidden when the stream ends. Each action keeps its own
 * Disposable, which is disposed before a new request and again in onViewGone, so at most one save
 * and one load run per presenter.
 */
package br.com.fendelin.hero.presentation.contact;

import android.support.annotation.NonNull;

import br.com.fendelin.hero.domain.contact.EditHeroContactContract;
import br.com.fendelin.hero.domain.model.HeroContact;
import br.com.fendelin.shared.presentation.phone.PhoneValidator;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function3;

public class EditHeroContactPresenter implements EditHeroContactContract.IPresenter {

    final EditHeroContactContract.ITracker tracker;
    final EditHeroContactContract.IInteractor interactor;
    final EditHeroContactContract.IView view;
    final PhoneValidator phoneValidator;
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;
    private Disposable saveSubscription;
    private Disposable loadSubscription;

    public EditHeroContactPresenter(@NonNull final EditHeroContactContract.IView view,
                                    @NonNull final EditHeroContactContract.IInteractor interactor,
                                    @NonNull final EditHeroContactContract.ITracker tracker,
                                    @NonNull final Scheduler observeScheduler,
                                    @NonNull final Scheduler subscribeScheduler,
                                    @NonNull final PhoneValidator phoneValidator) {
        this.view = view;
        this.interactor = interactor;
        this.tracker = tracker;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
        this.phoneValidator = phoneValidator;
    }

    @Override
    public void onUserRequestedToSaveHero(@NonNull final String name,
                                          @NonNull final String ddd,
                                          @NonNull final String phone,
                                          @NonNull final String departmentId) {

        // Each field is wrapped in a one-item Observable so the three checks can be zipped
        // together.
        final Observable<ValidationMessage> validateName =
                Observable.just(name).compose(validateName());

        final Observable<ValidationMessage> validateDDD =
                Observable.just(ddd).compose(validateDDD());

        final Observable<ValidationMessage> validatePhone =
                Observable.just(phone).compose(validatePhone());

        tracker.trackAddHeroRequest();

        // Cancels a save still in flight, so repeated save requests do not add the contact twice.
        dispose(saveSubscription);

        // Because every source emits exactly one item, zip emits once; for example, name "Al"
        // gives INVALID, which makes the combined result INVALID even if DDD and phone pass.
        final Observable<ValidationMessage> validationMessageObserver =
                Observable.zip(validateName, validateDDD, validatePhone, new Function3<ValidationMessage, ValidationMessage, ValidationMessage, ValidationMessage>() {
                    @Override
                    public ValidationMessage apply(ValidationMessage validName, ValidationMessage validDDD, ValidationMessage validPhone) throws Exception {
                        if (ValidationMessage.VALID.equals(validName) && ValidationMessage.VALID.equals(validDDD) && ValidationMessage.VALID.equals(validPhone)) {
                            return ValidationMessage.VALID;
                        }

                        return ValidationMessage.INVALID;
                    }
                });

        // INVALID is filtered out, so bad input completes the stream with nothing emitted: no add,
        // no exit and no error message, only the loading indicator shown and hidden.
        saveSubscription = validationMessageObserver
                .filter(ValidationMessage.VALID::equals)
                .flatMapSingle(validationMessageDDD -> interactor.addNewHero(HeroContact.create(name, ddd, phone, departmentId)))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .subscribe(contact -> {
                    tracker.trackAddHeroCompleted();
                    view.exit();
                }, throwable -> {
                    Crashlytics.logException(throwable);
                    view.showFailedToAddHeroMessage();
                });
    }

    @Override
    public void onViewReadyToEditHeroContact(@NonNull final String heroId) {
        // Drops any earlier load so a late result cannot overwrite the contact for a newer heroId.
        dispose(loadSubscription);

        loadSubscription = interactor.retrieveContact(heroId)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .subscribe(view::showHeroContact,
                        throwable -> Crashlytics.logException(throwable));
    }

    @Override
    public ObservableTransformer<String, ValidationMessage> validateName() {
        return observable -> observable
                .map(name -> (name.length() >= 3) ? ValidationMessage.VALID : ValidationMessage.INVALID);
    }

    @Override
    public ObservableTransformer<String, ValidationMessage> validateDDD() {
        return observable -> observable
                .map(ddd -> phoneValidator.isValidDDD(ddd) ? ValidationMessage.VALID : ValidationMessage.INVALID);
    }

    @Override
    public ObservableTransformer<String, ValidationMessage> validatePhone() {
        return observable -> observable
                .map(phone -> phoneValidator.isValidLocalPhone(phone) ? ValidationMessage.VALID : ValidationMessage.INVALID);
    }

    @Override
    public void onViewGone() {
        // Disposing both subscriptions stops callbacks into a view that is gone.
        dispose(saveSubscription);
        dispose(loadSubscription);
    }

    /**
     * Fields stay null until the first request, hence the null check; already disposed ones are
     * skipped.
     */
    private static void dispose(final Disposable disposable) {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    final void showLoading() {
        view.showLoading();
    }

    final void hideLoading() {
        view.hideLoading();
    }
}
