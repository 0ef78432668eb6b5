/*
 * Dagger Factory that builds a ListHeroActivityPresenter from the module's stored view plus five
 * injected dependencies. Each get() reads module.view and fetches the interactor, tracker, two
 * Schedulers and the PhoneFormatter from their Providers, creating a new presenter on every call.
 * A null result becomes a NullPointerException carrying the message below.
 */
package br.com.fendelin.hero.presentation.list.di;

import br.com.fendelin.hero.domain.list.ListHeroContract;
import br.com.fendelin.hero.presentation.list.ListHeroActivityPresenter;
import br.com.fendelin.shared.presentation.phone.PhoneFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ListHeroActivityModule_ProvideHeroActivityPresenterFactory
    implements Factory<ListHeroContract.IPresenter> {
  private final ListHeroActivityModule module;

  private final Provider<ListHeroContract.IInteractor> interactorProvider;

  private final Provider<ListHeroContract.ITracker> trackerProvider;

  /**
   * The two Scheduler providers share a type and differ only by position: the io one is passed
   * fourth and the main one fifth.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<PhoneFormatter> formatterProvider;

  public ListHeroActivityModule_ProvideHeroActivityPresenterFactory(
      ListHeroActivityModule module,
      Provider<ListHeroContract.IInteractor> interactorProvider,
      Provider<ListHeroContract.ITracker> trackerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<PhoneFormatter> formatterProvider) {
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public ListHeroContract.IPresenter get() {
    // Argument order must match the presenter's constructor; swapping the two Schedulers compiles
    // but hands each role the other thread.
    return Preconditions.checkNotNull(
        new ListHeroActivityPresenter(
            module.view,
            interactorProvider.get(),
            trackerProvider.get(),
            ioSchedulerProvider.get(),
            mainSchedulerProvider.get(),
            formatterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<ListHeroContract.IPresenter> create(
      ListHeroActivityModule module,
      Provider<ListHeroContract.IInteractor> interactorProvider,
      Provider<ListHeroContract.ITracker> trackerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<PhoneFormatter> formatterProvider) {
    return new ListHeroActivityModule_ProvideHeroActivityPresenterFactory(
        module,
        interactorProvider,
        trackerProvider,
        ioSchedulerProvider,
        mainSchedulerProvider,
        formatterProvider);
  }
}
