/*
 * Adapts the module's static provide method into a Factory. Each get() pulls the current Resources
 * and IAnalytics from their providers and builds a new tracker. Caching for ActivityScope happens
 * outside this class, so calling get() directly never reuses a result.
 */
package br.com.fendelin.ui.policy.quotation.di;

import android.content.res.Resources;

import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.policy.quotation.QuotationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuotationFragmentModule_ProvideQuotationTrackerFactory implements Factory<QuotationContract.ITracker> {
  private final QuotationFragmentModule module;
  private final Provider<Resources> resourcesProvider;
  private final Provider<IAnalytics> analyticsProvider;

  public QuotationFragmentModule_ProvideQuotationTrackerFactory(
      QuotationFragmentModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    // These checks only run with assertions enabled; otherwise null providers are accepted and
    // fail at get().
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public QuotationContract.ITracker get() {
    // checkNotNull throws NullPointerException with this message if the provide method returns
    // null, so callers never receive a null tracker.
    return Preconditions.checkNotNull(
        QuotationFragmentModule.provideQuotationTracker(
            resourcesProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds this factory from the module and the two dependency providers.
   */
  public static Factory<QuotationContract.ITracker> create(
      QuotationFragmentModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new QuotationFragmentModule_ProvideQuotationTrackerFactory(
        module, resourcesProvider, analyticsProvider);
  }
}
