/*
 * Drives the claim-description screen. On view ready it shows the title and icon of the claim it
 * was built with. On a send it checks the typed description, sends it through the interactor and
 * passes the result to the view and the tracker. One Disposable field holds the request in flight.
 * A new send or the view going away disposes it first, so only the latest request's callbacks
 * reach the view.
 */
package br.com.fendelin.ui.policy.support.claim.description;

import android.support.annotation.NonNull;

import br.com.fendelin.domain.model.ClaimVO;
import br.com.fendelin.domain.model.PolicyTypeAsset;
import br.com.fendelin.domain.policy.support.claim.model.Claim;
import br.com.fendelin.shared.model.ErrorVO;
import br.com.fendelin.shared.remote.exception.ClientException;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public class ClaimDescriptionPresenter implements ClaimDescriptionContract.IPresenter {
    final ClaimDescriptionContract.IView view;
    final ClaimDescriptionContract.ITracker tracker;
    /**
     * Claim given at construction. It is read only by onViewReady; requestClaim builds its request
     * from its own claimVO argument instead.
     */
    private final ClaimVO claim;
    private ClaimDescriptionContract.IInteractor interactor;
    /**
     * Subscription of the latest send; it stays null until the first non-empty description is
     * submitted.
     */
    private Disposable disposable;
    private final Scheduler observeScheduler;
    private final Scheduler subscribeScheduler;

    public ClaimDescriptionPresenter(ClaimDescriptionContract.IView view,
                                     ClaimDescriptionContract.ITracker tracker,
                                     ClaimDescriptionContract.IInteractor interactor,
                                     Scheduler observeScheduler,
                                     Scheduler subscribeScheduler,
                                     ClaimVO claim) {
        this.view = view;
        this.tracker = tracker;
        this.interactor = interactor;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
        this.claim = claim;
    }

    @Override
    public void requestClaim(@NonNull final ClaimVO claimVO, @NonNull String description) {
        // An empty string stops here with an error, and nothing is tracked or sent. A description
        // of only spaces is not empty and goes through.
        if (description.isEmpty()) {
            view.showDescriptionEmptyError();
        } else {
            // Cancels any earlier send before the field is replaced, so two quick taps never leave
            // two subscriptions delivering to the view.
            disposeRequest();
            tracker.trackClaimSent(description);

            Claim claim = new Claim(claimVO.getId(),
                    claimVO.getPolicyNumber(),
                    claimVO.getPolicyType(),
                    claimVO.getSupportType(),
                    description);

            // Loading shows on subscribe, and doFinally hides it after success, error or disposal,
            // so cancelling from onViewGone also clears the indicator.
            disposable = interactor.requestClaim(claim)
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)
                    .doOnSubscribe(disposable -> view.showLoading())
                    .doFinally(view::hideLoading)
                    .subscribe(() -> {
                        // The feedback screen opens before this one closes, with the same claim
                        // and text that were sent.
                        view.openClaimFeedbackScreen(claimVO, description);
                        view.closeScreen();
                    }, throwable -> {
                        // Only ClientException failures are tracked as failed claims; any other
                        // throwable goes straight to view.handleError without tracking.
                        if (throwable instanceof ClientException) {
                            final ClientException clientException = (ClientException) throwable;
                            String errorContent;

                            ErrorVO errorVO = clientException.getErrorVO();
                            // A ClientException without an ErrorVO is still tracked, with a fixed
                            // text, and is reported to Crashlytics as a non-fatal
                            // NullPointerException.
                            if (errorVO == null) {
                                errorContent = "Failed To Parse Error to ClientExcpetion.ErrorVO";
                                Crashlytics.logException(new NullPointerException("ErrorVO is null in a ClientException"));
                            } else {
                                errorContent = errorVO.getDescription();
                            }

                            tracker.trackClaimFailed(description, errorContent);
                            view.onClientException(clientException);
                        } else {
                            view.handleError(throwable);
                        }
                    });
        }
    }

    @Override
    public void onViewReady() {
        view.setTitle(claim.getName());
        // Maps the claim's policy type to its asset, which the view gets together with the remote
        // icon URL.
        PolicyTypeAsset asset = PolicyTypeAsset.fromType(claim.getPolicyType());
        view.setIcon(claim.getIconUrl(), asset);
    }

    @Override
    public void onViewGone() {
        // Cancels the pending send so its callbacks do not touch a view that has left.
        disposeRequest();
    }

    private void disposeRequest() {
        // The null check covers a screen closed before anything was sent; the isDisposed check
        // skips a second dispose.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
