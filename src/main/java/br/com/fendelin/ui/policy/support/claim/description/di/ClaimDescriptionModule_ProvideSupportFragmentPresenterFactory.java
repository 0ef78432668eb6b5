/*
 * Creates a new ClaimDescriptionPresenter on each get call. The view and claim come straight from
 * the module's fields, and the tracker, interactor and both schedulers come from providers. The
 * static create method returns this factory for wiring, and the constructor asserts check the
 * inputs when assertions are enabled.
 */
package br.com.fendelin.ui.policy.support.claim.description.di;

import br.com.fendelin.ui.policy.support.claim.description.ClaimDescriptionContract;
import br.com.fendelin.ui.policy.support.claim.description.ClaimDescriptionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ClaimDescriptionModule_ProvideSupportFragmentPresenterFactory
        implements Factory<ClaimDescriptionContract.IPresenter> {
    private final ClaimDescriptionModule module;
    private final Provider<ClaimDescriptionContract.ITracker> trackerProvider;
    private final Provider<ClaimDescriptionContract.IInteractor> interactorProvider;
    /**
     * The two scheduler providers share one type, so only their order tells them apart.
     */
    private final Provider<Scheduler> observeSchedulerProvider;
    private final Provider<Scheduler> subscribeSchedulerProvider;

    public ClaimDescriptionModule_ProvideSupportFragmentPresenterFactory(
            ClaimDescriptionModule module,
            Provider<ClaimDescriptionContract.ITracker> trackerProvider,
            Provider<ClaimDescriptionContract.IInteractor> interactorProvider,
            Provider<Scheduler> observeSchedulerProvider,
            Provider<Scheduler> subscribeSchedulerProvider) {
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

    /**
     * Passes observe before subscribe, in the presenter's constructor order. Swapping them would
     * run the request on the callback scheduler and deliver results on the background one.
     */
    @Override
    public final ClaimDescriptionContract.IPresenter get() {
        // A new expression never yields null, so this check cannot fail here; it keeps the same
        // contract as the module-backed factories.
        return Preconditions.checkNotNull(
                new ClaimDescriptionPresenter(
                        module.view,
                        trackerProvider.get(),
                        interactorProvider.get(),
                        observeSchedulerProvider.get(),
                        subscribeSchedulerProvider.get(),
                        module.claim),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; it only forwards the five arguments to the constructor.
     */
    public static Factory<ClaimDescriptionContract.IPresenter> create(
            ClaimDescriptionModule module,
            Provider<ClaimDescriptionContract.ITracker> trackerProvider,
            Provider<ClaimDescriptionContract.IInteractor> interactorProvider,
            Provider<Scheduler> observeSchedulerProvider,
            Provider<Scheduler> subscribeSchedulerProvider) {
        return new ClaimDescriptionModule_ProvideSupportFragmentPresenterFactory(
                module,
                trackerProvider,
                interactorProvider,
                observeSchedulerProvider,
                subscribeSchedulerProvider);
    }
}
