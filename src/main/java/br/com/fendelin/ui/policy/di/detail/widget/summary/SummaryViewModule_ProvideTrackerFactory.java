/*
 * Creates the summary widget tracker when asked. get fetches a Resources and an IAnalytics from
 * the stored providers, hands them to SummaryViewModule.provideTracker, and checks that the result
 * is not null.
 */
package br.com.fendelin.ui.policy.di.detail.widget.summary;

import android.content.res.Resources;

import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.policy.detail.widget.summary.SummaryViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SummaryViewModule_ProvideTrackerFactory
    implements Factory<SummaryViewContract.ITracker> {
  private final SummaryViewModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IAnalytics> analyticsProvider;

  public SummaryViewModule_ProvideTrackerFactory(
      SummaryViewModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    // The asserts run only with assertions enabled. Without them, a null provider is accepted here
    // and then fails with a NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Providers are queried on every call, so this factory by itself builds a new tracker each time.
   * Any single shared instance has to come from the scope around it.
   */
  @Override
  public SummaryViewContract.ITracker get() {
    // checkNotNull turns a null from provideTracker into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        SummaryViewModule.provideTracker(resourcesProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but returns the object typed as Factory.
   */
  public static Factory<SummaryViewContract.ITracker> create(
      SummaryViewModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new SummaryViewModule_ProvideTrackerFactory(
        module, resourcesProvider, analyticsProvider);
  }
}
