/*
 * Factory for the presenter binding. Unlike the other factories it does not delegate to a module
 * method: get builds an InvitePresenter directly. It uses the view stored in the module plus a
 * tracker, an interactor and two schedulers taken from providers at call time. The two Scheduler
 * providers have the same type, so only their position tells them apart. The first becomes the
 * observe scheduler and the second the subscribe scheduler.
 */
package br.com.fendelin.ui.invite.di;

import br.com.fendelin.domain.invite.InviteContract;
import br.com.fendelin.ui.invite.InvitePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class InviteModule_ProvideInvitePresenterFactory implements Factory<InviteContract.IPresenter> {

    private final InviteModule module;
    private final Provider<InviteContract.ITracker> trackerProvider;
    private final Provider<InviteContract.IInteractor> interactorProvider;
    private final Provider<Scheduler> observeSchedulerProvider;
    private final Provider<Scheduler> subscribeSchedulerProvider;

    public InviteModule_ProvideInvitePresenterFactory(InviteModule module,
                                                      Provider<InviteContract.ITracker> trackerProvider,
                                                      Provider<InviteContract.IInteractor> interactorProvider,
                                                      Provider<Scheduler> observeSchedulerProvider,
                                                      Provider<Scheduler> subscribeSchedulerProvider) {
        // These checks run only when assertions are enabled; otherwise a null provider shows up
        // later, as an exception inside get.
        assert module != null;
        this.module = module;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
        assert observeSchedulerProvider != null;
        this.observeSchedulerProvider = observeSchedulerProvider;
        assert subscribeSchedulerProvider != null;
        this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    }

    @Override
    public InviteContract.IPresenter get() {
        // Each call builds a new presenter with its own disposable container. module.view is the
        // view passed to InviteModule's constructor.
        InviteContract.IPresenter provided = new InvitePresenter(
                module.view,
                trackerProvider.get(),
                interactorProvider.get(),
                observeSchedulerProvider.get(),
                subscribeSchedulerProvider.get());
        // The presenter comes straight from new, so this check only keeps the binding's non-null
        // contract.
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Swapping the two scheduler arguments would move interactor work onto the scheduler meant for
     * view callbacks, and the callbacks onto the other, because only argument position tells them
     * apart.
     */
    public static Factory<InviteContract.IPresenter> create(InviteModule module,
                                                            Provider<InviteContract.ITracker> trackerProvider,
                                                            Provider<InviteContract.IInteractor> interactorProvider,
                                                            Provider<Scheduler> observeSchedulerProvider,
                                                            Provider<Scheduler> subscribeSchedulerProvider) {
        return new InviteModule_ProvideInvitePresenterFactory(module,
                trackerProvider,
                interactorProvider,
                observeSchedulerProvider,
                subscribeSchedulerProvider);
    }
}
