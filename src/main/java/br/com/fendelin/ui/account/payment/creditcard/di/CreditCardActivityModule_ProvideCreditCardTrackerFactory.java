/*
 * Dagger factory for the credit-card tracker. It fetches Android Resources and an IAnalytics
 * instance from providers and hands them to the module's static provideCreditCardTracker method.
 * It throws a NullPointerException if that method returns null.
 */
package br.com.fendelin.ui.account.payment.creditcard.di;

import android.content.res.Resources;

import br.com.fendelin.domain.account.payment.creditcard.CreditCardContract;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditCardActivityModule_ProvideCreditCardTrackerFactory
    implements Factory<CreditCardContract.ITracker> {
  private final CreditCardActivityModule module;

  /**
   * Neither type is bound by this module, so the enclosing component must provide both Resources
   * and IAnalytics.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<IAnalytics> analyticsProvider;

  public CreditCardActivityModule_ProvideCreditCardTrackerFactory(
      CreditCardActivityModule module,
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
  public CreditCardContract.ITracker get() {
    // Resources is fetched before analytics on every call, and the module's activity scoping
    // decides whether the tracker itself is reused.
    return Preconditions.checkNotNull(
        CreditCardActivityModule.provideCreditCardTracker(
            resourcesProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wiring entry point; it forwards to the constructor.
   */
  public static Factory<CreditCardContract.ITracker> create(
      CreditCardActivityModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new CreditCardActivityModule_ProvideCreditCardTrackerFactory(
        module, resourcesProvider, analyticsProvider);
  }
}
