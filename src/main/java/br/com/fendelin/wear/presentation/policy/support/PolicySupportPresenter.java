/*
 * Loads the support options for a policy and closes the screen on logout, pushing results to the
 * view while it is visible. onViewVisible opens two subscriptions in a new CompositeDisposable and
 * onViewGone disposes them, so calls should alternate visible, then gone. Both streams subscribe
 * on subscribeScheduler and deliver on observeScheduler; errors in either are only logged, leaving
 * the view unchanged.
 */
package br.com.fendelin.wear.presentation.policy.support;

import br.com.fendelin.shared.model.wear.PolicySupport;
import br.com.fendelin.shared.model.wear.WearPolicy;
import br.com.fendelin.wear.domain.auth.AuthContract;
import br.com.fendelin.wear.domain.policy.support.PolicySupportContract;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public class PolicySupportPresenter implements PolicySupportContract.IPresenter {
    PolicySupportContract.IView view;

    private PolicySupportContract.IInteractor interactor;
    private AuthContract.IInteractor authInteractor;
    private Scheduler observeScheduler;
    private Scheduler subscribeScheduler;

    private CompositeDisposable subscriptions = new CompositeDisposable();

    public PolicySupportPresenter(PolicySupportContract.IView view,
                                  PolicySupportContract.IInteractor interactor,
                                  AuthContract.IInteractor authInteractor,
                                  Scheduler observeScheduler,
                                  Scheduler subscribeScheduler){
        this.view = view;
        this.interactor = interactor;
        this.authInteractor = authInteractor;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    @Override
    public void onViewVisible(WearPolicy policy){
        // Replacing the composite is required because the one disposed by onViewGone would
        // immediately dispose anything added to it.
        this.subscriptions = new CompositeDisposable();

        subscriptions.add(interactor.getSupportList(policy)
                .observeOn(this.observeScheduler)
                .subscribeOn(this.subscribeScheduler)
                .subscribe(supports -> view.showSupportList(supports),
                        e -> Timber.e(e, "Error getting support list")));

        // Completion of the logout stream, not any emitted item, triggers view.exit.
        subscriptions.add(authInteractor.onLogout()
                .observeOn(this.observeScheduler)
                .subscribeOn(this.subscribeScheduler)
                .subscribe(() -> view.exit(),
                        e -> Timber.e(e, "Error onLogout")));
    }

    @Override
    public void onViewGone(){
        if(subscriptions != null && !subscriptions.isDisposed()){
            this.subscriptions.dispose();
        }
    }

    @Override
    public void onClaimRequired(PolicySupport support) {
        // No interactor call is made here; the view starts the claim flow itself.
        this.view.showClaimScreen(support);
    }
}
