/*
 * Dagger factory for the onboarding presenter: get() pulls the interactor, tracker and both
 * schedulers from their providers and passes them to provideOnboardingPresenter on the stored
 * module. It keeps no instance of its own, so each get() builds a new presenter wired to the
 * module's view.
 */
package br.com.fendelin.hero.presentation.onboarding.di;

import br.com.fendelin.hero.domain.onboarding.HeroOnboardingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class HeroOnboardingActivityModule_ProvideOnboardingPresenterFactory
        implements Factory<HeroOnboardingContract.IPresenter> {
  private final HeroOnboardingActivityModule module;

  private final Provider<HeroOnboardingContract.IInteractor> interactorProvider;

  private final Provider<HeroOnboardingContract.ITracker> trackerProvider;

  /**
   * Both scheduler providers share the type Scheduler, so only their constructor position keeps
   * the main scheduler apart from the IO one.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public HeroOnboardingActivityModule_ProvideOnboardingPresenterFactory(
      HeroOnboardingActivityModule module,
      Provider<HeroOnboardingContract.IInteractor> interactorProvider,
      Provider<HeroOnboardingContract.ITracker> trackerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public HeroOnboardingContract.IPresenter get() {
    // Arguments follow the module method's order: interactor, tracker, main scheduler, IO
    // scheduler. A null result raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideOnboardingPresenter(
            interactorProvider.get(),
            trackerProvider.get(),
            mainSchedulerProvider.get(),
            ioSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, typed as Factory.
   */
  public static Factory<HeroOnboardingContract.IPresenter> create(
      HeroOnboardingActivityModule module,
      Provider<HeroOnboardingContract.IInteractor> interactorProvider,
      Provider<HeroOnboardingContract.ITracker> trackerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new HeroOnboardingActivityModule_ProvideOnboardingPresenterFactory(
        module, interactorProvider, trackerProvider, mainSchedulerProvider, ioSchedulerProvider);
  }
}
