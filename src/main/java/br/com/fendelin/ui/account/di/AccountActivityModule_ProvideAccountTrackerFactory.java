/*
 * Wraps the static provideAccountTracker in a Factory. get() reads Resources and IAnalytics from
 * their providers, passes both to the module and null-checks the result with Preconditions. The
 * module reference is held, but the static call does not go through it.
 */
package br.com.fendelin.ui.account.di;

import android.content.res.Resources;

import br.com.fendelin.domain.account.AccountContract;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a new tracker from the current Resources and analytics instances.
 */
public final class AccountActivityModule_ProvideAccountTrackerFactory
    implements Factory<AccountContract.ITracker> {
  private final AccountActivityModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IAnalytics> analyticsProvider;

  public AccountActivityModule_ProvideAccountTrackerFactory(
      AccountActivityModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AccountContract.ITracker get() {
    // Resources is resolved before IAnalytics, in the module method's parameter order.
    return Preconditions.checkNotNull(
        AccountActivityModule.provideAccountTracker(
            resourcesProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Gives the same result as calling the constructor, reached through a static method.
   */
  public static Factory<AccountContract.ITracker> create(
      AccountActivityModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new AccountActivityModule_ProvideAccountTrackerFactory(
        module, resourcesProvider, analyticsProvider);
  }
}
