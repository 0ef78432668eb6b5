/*
 * Factory that assembles the screen's presenter. Its get() reads the interactor, tracker, main
 * scheduler, I/O scheduler and phone validator from their providers and passes them to
 * providePresenter, which adds the view held by the module. The two Scheduler providers share one
 * type, so only their field and argument positions keep main and I/O apart. Each get() asks every
 * provider again and calls the module again.
 */
package br.com.fendelin.hero.presentation.contact.di;

import br.com.fendelin.hero.domain.contact.EditHeroContactContract;
import br.com.fendelin.shared.presentation.phone.PhoneValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EditHeroContactActivityModule_ProvidePresenterFactory
    implements Factory<EditHeroContactContract.IPresenter> {
  private final EditHeroContactActivityModule module;

  private final Provider<EditHeroContactContract.IInteractor> interactorProvider;

  private final Provider<EditHeroContactContract.ITracker> trackerProvider;

  /**
   * The main and I/O scheduler providers have the same type, so swapping them in create or the
   * constructor still compiles but passes the schedulers the wrong way round.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<PhoneValidator> phoneValidatorProvider;

  public EditHeroContactActivityModule_ProvidePresenterFactory(
      EditHeroContactActivityModule module,
      Provider<EditHeroContactContract.IInteractor> interactorProvider,
      Provider<EditHeroContactContract.ITracker> trackerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<PhoneValidator> phoneValidatorProvider) {
    // These asserts run only when assertions are enabled.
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
    assert phoneValidatorProvider != null;
    this.phoneValidatorProvider = phoneValidatorProvider;
  }

  @Override
  public final EditHeroContactContract.IPresenter get() {
    // The argument order must match providePresenter's parameters: interactor, tracker, main
    // scheduler, I/O scheduler, then validator.
    return Preconditions.checkNotNull(
        module.providePresenter(
            interactorProvider.get(),
            trackerProvider.get(),
            mainSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            phoneValidatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator with the constructor's argument order, including main before I/O.
   */
  public static Factory<EditHeroContactContract.IPresenter> create(
      EditHeroContactActivityModule module,
      Provider<EditHeroContactContract.IInteractor> interactorProvider,
      Provider<EditHeroContactContract.ITracker> trackerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<PhoneValidator> phoneValidatorProvider) {
    return new EditHeroContactActivityModule_ProvidePresenterFactory(
        module,
        interactorProvider,
        trackerProvider,
        mainSchedulerProvider,
        ioSchedulerProvider,
        phoneValidatorProvider);
  }
}
