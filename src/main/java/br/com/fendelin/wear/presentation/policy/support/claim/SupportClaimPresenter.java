/*
 * Connects the claim screen to the claim and auth interactors. onViewVisible starts a logout watch
 * that closes the screen, onViewGone disposes it, and claimSupport adds the claim request to the
 * same container, switching threads with the two injected schedulers. A claim starts with
 * onClaimRequired, which only puts the view into its sending state; the view calls claimSupport
 * later, once its timer has run out.
 */
package br.com.fendelin.wear.presentation.policy.support.claim;

import br.com.fendelin.shared.model.wear.PolicySupport;
import br.com.fendelin.shared.model.wear.WearPolicyType;
import br.com.fendelin.wear.domain.auth.AuthContract;
import br.com.fendelin.wear.domain.policy.support.claim.SupportClaimContract;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public class SupportClaimPresenter implements SupportClaimContract.IPresenter {

    SupportClaimContract.IView view;
    private SupportClaimContract.IInteractor interactor;
    private AuthContract.IInteractor authInteractor;
    private Scheduler observeScheduler;
    private Scheduler subscribeScheduler;
    private CompositeDisposable subscriptions = new CompositeDisposable();

    public SupportClaimPresenter(SupportClaimContract.IView view, SupportClaimContract.IInteractor interactor, AuthContract.IInteractor authInteractor, Scheduler observeScheduler, Scheduler subscribeScheduler) {
        this.view = view;
        this.interactor = interactor;
        this.authInteractor = authInteractor;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    @Override
    public void onViewVisible() {
        // Each visible period needs a fresh container, because a disposed CompositeDisposable
        // immediately disposes anything added to it.
        subscriptions = new CompositeDisposable();
        // When logout completes the screen closes; an error is only logged.
        subscriptions.add(authInteractor.onLogout()
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)
                .subscribe(() -> view.exit(), throwable -> Timber.e(throwable, "Error onLogout")));
    }

    @Override
    public void onViewGone() {
        // The null and disposed checks make repeated calls harmless.
        if(subscriptions != null && !subscriptions.isDisposed()) {
            subscriptions.dispose();
        }
    }

    @Override
    public void onClaimRequired() {
        view.showSendingDialog();
    }

    @Override
    public void claimSupport(PolicySupport policySupport, String policyNumber, WearPolicyType policyType, String description) {
        // The request joins the same container, so it is dropped if the view goes away. The
        // completion shows the success message, and any error the failure message.
        subscriptions.add(this.interactor.claimSupport(policySupport, policyNumber, policyType, description)
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)
                .subscribe(
                        () -> view.showSuccessfulMessage(),
                        throwable -> view.showFaultMessage()
                ));
    }
}
