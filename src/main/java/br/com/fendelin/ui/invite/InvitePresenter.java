/*
 * Drives the invite screen by turning view lifecycle and button events into interactor calls and
 * sending the results back to the view. Each of the three share actions records an analytics
 * event, then loads an invite for its channel asynchronously and passes it to the matching view
 * method. onViewShown sets which channels are enabled and picks the description text. onViewGone
 * records the close and cancels pending loads. All async work is held in one CompositeDisposable,
 * which onViewShown replaces and onViewGone disposes.
 */
package br.com.fendelin.ui.invite;

import android.support.annotation.NonNull;

import br.com.fendelin.domain.invite.InviteContract;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

public class InvitePresenter implements InviteContract.IPresenter {

    final InviteContract.IView view;
    
    private final InviteContract.ITracker tracker;
    private final InviteContract.IInteractor interactor;
    private final Scheduler observeScheduler;
    private final Scheduler subscribeScheduler;

    /**
     * Not final because onViewShown swaps in a new container: RxJava disposes at once anything
     * added to a CompositeDisposable that is already disposed, so a disposed one cannot be reused.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public InvitePresenter(
            @NonNull InviteContract.IView view,
            @NonNull InviteContract.ITracker tracker,
            @NonNull InviteContract.IInteractor interactor,
            @NonNull Scheduler observeScheduler,
            @NonNull Scheduler subscribeScheduler) {
        this.view = view;
        this.tracker = tracker;
        this.interactor = interactor;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    @Override
    public void onInviteWhatsAppClicked() {
        // The event is recorded before the load starts, so it is counted even when fetching the
        // invite fails.
        tracker.trackAppInvite("WhatsApp");
        // The interactor's work runs on subscribeScheduler and the view callback on
        // observeScheduler. A failure is only logged to Crashlytics as a non-fatal, and the view
        // gets no call.
        disposables.add(interactor.getInviteForWhatsApp()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(
                        view::openWhatsAppWithInviteMessage,
                        throwable -> Crashlytics.logException(throwable))
        );
    }

    @Override
    public void onInviteMessengerClicked() {
        tracker.trackAppInvite("Messenger");
        disposables.add(interactor.getInviteForMessenger()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(
                        view::openMessengerWithInviteMessage,
                        throwable -> Crashlytics.logException(throwable))
        );
    }

    @Override
    public void onInviteDefaultShareClicked() {
        tracker.trackAppInvite("Other Options");
        disposables.add(interactor.getInviteForDefaultShare()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(
                        view::openDefaultShareWithInviteMessage,
                        throwable -> Crashlytics.logException(throwable))
        );
    }

    @Override
    public void onViewShown() {
        disposables = new CompositeDisposable();
        // Both enable flags are read synchronously on the calling thread, before the description
        // load is started.
        view.enableMessengerInvite(interactor.isMessengerEnabled());
        view.enableWhatsAppInvite(interactor.isWhatsAppEnabled());
        // If loading the description fails, the error handler shows the default description
        // instead.
        disposables.add(interactor.getInviteDescription()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(type -> {
                    // Any type other than WITH_CREDIT or WITH_DISCOUNT falls through to the
                    // default description.
                    switch (type) {
                        case WITH_CREDIT:
                            view.showWithCreditInviteDescription();
                            break;
                        case WITH_DISCOUNT:
                            view.showWithDiscountInviteDescription();
                            break;
                        default:
                            view.showDefaultInviteDescription();
                            break;
                    }
                }, throwable -> view.showDefaultInviteDescription()));
    }

    @Override
    public void onViewGone() {
        tracker.trackCloseInvite();
        if (disposables!=null){
            disposables.dispose();
        }
    }
}
