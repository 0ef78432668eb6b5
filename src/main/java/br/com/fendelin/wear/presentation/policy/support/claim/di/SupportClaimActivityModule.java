/*
 * Dagger module for the support claim screen. The view given to its constructor goes to the
 * presenter, along with an interactor built over the wear data repository, the auth interactor,
 * and the Main and IO named schedulers, which must be bound elsewhere in the graph. The presenter
 * is activity-scoped, so one instance serves each component instance, while the interactor binding
 * is unscoped and built anew for each request.
 */
package br.com.fendelin.wear.presentation.policy.support.claim.di;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.wear.data.repository.interfaces.WearDataRepository;
import br.com.fendelin.wear.domain.auth.AuthContract;
import br.com.fendelin.wear.domain.policy.support.claim.SupportClaimContract;
import br.com.fendelin.wear.domain.policy.support.claim.SupportClaimInteractor;
import br.com.fendelin.wear.presentation.policy.support.claim.SupportClaimPresenter;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;

import javax.inject.Named;

@Module
public class SupportClaimActivityModule {

    SupportClaimContract.IView view;

    /**
     * Because the module takes a constructor argument, the component builder must be handed this
     * module instance.
     */
    public SupportClaimActivityModule(SupportClaimContract.IView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public SupportClaimContract.IPresenter providesSupportClaimPresenter(SupportClaimContract.IInteractor interactor,
                                                                        AuthContract.IInteractor authInteractor,
                                                                        @Named("Main") Scheduler mainScheduler,
                                                                        @Named("IO") Scheduler ioScheduler) {
        return new SupportClaimPresenter(this.view, interactor, authInteractor, mainScheduler, ioScheduler);
    }

    @Provides
    public SupportClaimContract.IInteractor providesPolicySupportInteractor(WearDataRepository repository) {
        return new SupportClaimInteractor(repository);
    }
}
