/*
 * Connects the interactor's streams to tracking, data updates and the view.
 * listenDataChangesForWear sends every emitted WearData through updateWearData. listenWearMessages
 * starts three independent subscriptions, for claim, start-app and wear-open messages. Errors at
 * every level are logged to Crashlytics rather than rethrown.
 */
package br.com.fendelin.domain.wear.presentation;

import br.com.fendelin.domain.wear.domain.WearContract;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

public class WearDataPresenter implements WearContract.IPresenter {
    final WearContract.IView view;
    final WearContract.IInteractor interactor;
    final WearContract.ITracker tracker;

    public WearDataPresenter(WearContract.IView view, WearContract.IInteractor interactor, WearContract.ITracker tracker) {
        this.view = view;
        this.interactor = interactor;
        this.tracker = tracker;
    }

    @Override
    public void listenDataChangesForWear() {
        // Each emitted WearData starts its own update subscription. A failed update is only logged
        // and does not end the outer subscription.
        interactor.listenDataChangesForWear().subscribe(
                wearData -> interactor.updateWearData(wearData).subscribe(
                        () -> Timber.d("Wear Updated"),
                        Crashlytics::logException
                ),
                Crashlytics::logException
        );
    }

    @Override
    public void listenWearMessages() {
        interactor.listenClaimMessage().subscribe(
                message -> {
                    // The request is tracked before claimSupport is subscribed. So each claim
                    // first records a sent event, then a success or a failure event when the
                    // Completable ends.
                    tracker.trackClaimRequest(message);
                    interactor.claimSupport(message).subscribe(
                            () -> tracker.trackClaimRequestSuccess(message),
                            throwable -> {
                                tracker.trackClaimRequestFailed(message);
                                Crashlytics.logException(throwable);
                            }
                    );
                },
                Crashlytics::logException
        );

        // The message content is ignored, and any emission starts the app.
        interactor.listenStartAppMessage().subscribe(
                start -> view.startApp(),
                Crashlytics::logException
        );

        // Each emission counts as one wear open, whatever the WearMessage contains.
        interactor.listenTrackWearOpen().subscribe(
                wear -> tracker.trackOpenWear(),
                Crashlytics::logException
        );

    }

}
