/*
 * Dagger module for the policy support screen. The view given to its constructor goes to the
 * presenter, along with an interactor that wraps the wear policy interactor, the auth interactor,
 * and the Main and IO named schedulers, which must be bound elsewhere in the graph. The presenter
 * is activity-scoped, so one instance serves each component instance, while the interactor binding
 * is unscoped and built anew for each request.
 */
package br.com.fendelin.wear.presentation.policy.support.di;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.wear.domain.auth.AuthContract;
import br.com.fendelin.wear.domain.policy.WearPolicyContract;
import br.com.fendelin.wear.domain.policy.support.PolicySupportContract;
import br.com.fendelin.wear.domain.policy.support.PolicySupportInteractor;
import br.com.fendelin.wear.presentation.policy.support.PolicySupportPresenter;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;

import javax.inject.Named;

@Module
public class PolicySupportActivityModule {

    PolicySupportContract.IView view;

    /**
     * Because the module takes a constructor argument, the component builder must be handed this
     * module instance.
     */
    public PolicySupportActivityModule(PolicySupportContract.IView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public PolicySupportContract.IPresenter providesPolicySupportPresenter(PolicySupportContract.IInteractor interactor,
                                                                           AuthContract.IInteractor authInteractor,
                                                                           @Named("Main") Scheduler mainScheduler,
                                                                           @Named("IO") Scheduler ioScheduler) {
        return new PolicySupportPresenter(this.view, interactor, authInteractor, mainScheduler, ioScheduler);
    }

    @Provides
    public PolicySupportContract.IInteractor providesPolicySupportInteractor(WearPolicyContract.IInteractor interactor) {
        return new PolicySupportInteractor(interactor);
    }
}
