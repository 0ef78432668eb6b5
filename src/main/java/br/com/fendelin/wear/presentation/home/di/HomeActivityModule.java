/*
 * Supplies the home screen's presenter and tracker, built around the view given to the
 * constructor. Both bindings are activity-scoped, so the component that HomeActivity creates in
 * onCreate hands out one presenter and one tracker.
 */
package br.com.fendelin.wear.presentation.home.di;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.wear.data.repository.interfaces.WearDataRepository;
import br.com.fendelin.wear.domain.auth.AuthContract;
import br.com.fendelin.wear.domain.home.HomeContract;
import br.com.fendelin.wear.domain.home.HomeTracker;
import br.com.fendelin.wear.domain.launch.AppLauncherContract;
import br.com.fendelin.wear.domain.policy.WearPolicyContract;
import br.com.fendelin.wear.presentation.home.HomePresenter;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;

import javax.inject.Named;

@Module
public class HomeActivityModule {

    /**
     * Held so the presenter binding can pass it on; it is not itself provided to the graph.
     */
    HomeContract.IView view;

    public HomeActivityModule(HomeContract.IView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    public HomeContract.IPresenter providesHomePresenter(WearPolicyContract.IInteractor policyInteractor,
                                                  AuthContract.IInteractor authInteractor,
                                                  AppLauncherContract.IInteractor appLauncherInteractor,
                                                  HomeContract.ITracker tracker,
                                                  @Named("Main") Scheduler mainScheduler,
                                                  @Named("IO") Scheduler ioScheduler) {
        // The two schedulers are told apart only by their @Named qualifiers; the presenter
        // subscribes on ioScheduler and observes on mainScheduler.
        return new HomePresenter(view, policyInteractor, authInteractor, appLauncherInteractor, tracker, mainScheduler, ioScheduler);
    }

    @Provides
    @ActivityScope
    public HomeContract.ITracker providesHomeTracker(WearDataRepository repository, @Named("IO") Scheduler ioScheduler) {
        // Gets the same "IO" scheduler the presenter uses.
        return new HomeTracker(repository, ioScheduler);
    }
}
