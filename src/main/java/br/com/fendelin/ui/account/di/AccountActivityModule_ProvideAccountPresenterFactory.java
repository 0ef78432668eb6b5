/*
 * Turns the module's instance method provideAccountPresenter into a Factory. Five providers are
 * held, and get() resolves each one and hands the results to the module, which adds the view it
 * stores. The module object therefore has to be the one built with this screen's view, because a
 * different module would yield a presenter bound to another view. The returned presenter is
 * checked for null.
 */
package br.com.fendelin.ui.account.di;

import br.com.fendelin.domain.account.AccountContract;

import com.facebook.CallbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds the presenter through the module, which adds the view it holds.
 */
public final class AccountActivityModule_ProvideAccountPresenterFactory
    implements Factory<AccountContract.IPresenter> {
  /**
   * get() calls a method on this instance, so unlike in the static bindings the module is needed
   * at call time.
   */
  private final AccountActivityModule module;

  private final Provider<AccountContract.ITracker> trackerProvider;

  private final Provider<AccountContract.IInteractor> interactorProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Has the same Scheduler type as mainSchedulerProvider. The two must stay in this order in the
   * constructor, create and get.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<CallbackManager> callbackManagerProvider;

  public AccountActivityModule_ProvideAccountPresenterFactory(
      AccountActivityModule module,
      Provider<AccountContract.ITracker> trackerProvider,
      Provider<AccountContract.IInteractor> interactorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<CallbackManager> callbackManagerProvider) {
    // These asserts only run when the JVM has assertions enabled; with them off, a null provider
    // is stored and the NullPointerException surfaces later in get().
    assert module != null;
    this.module = module;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert callbackManagerProvider != null;
    this.callbackManagerProvider = callbackManagerProvider;
  }

  @Override
  public AccountContract.IPresenter get() {
    // Providers are resolved in argument order, from tracker to callback manager; an exception
    // from any of them ends the call before the presenter is built.
    return Preconditions.checkNotNull(
        module.provideAccountPresenter(
            trackerProvider.get(),
            interactorProvider.get(),
            mainSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            callbackManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This only forwards to the constructor, so the caller's argument order, main scheduler before
   * IO scheduler, is kept as given.
   */
  public static Factory<AccountContract.IPresenter> create(
      AccountActivityModule module,
      Provider<AccountContract.ITracker> trackerProvider,
      Provider<AccountContract.IInteractor> interactorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<CallbackManager> callbackManagerProvider) {
    return new AccountActivityModule_ProvideAccountPresenterFactory(
        module,
        trackerProvider,
        interactorProvider,
        mainSchedulerProvider,
        ioSchedulerProvider,
        callbackManagerProvider);
  }
}
