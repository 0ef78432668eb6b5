/*
 * Builds the policy screen tracker on request. get pulls one Resources and one IAnalytics from its
 * providers, passes them to the static provideTracker, and rejects a null result before returning
 * it.
 */
package br.com.fendelin.ui.policy.di;

import android.content.res.Resources;

import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.policy.PolicyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PolicyFragmentModule_ProvideTrackerFactory
    implements Factory<PolicyContract.ITracker> {
  private final PolicyFragmentModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IAnalytics> analyticsProvider;

  public PolicyFragmentModule_ProvideTrackerFactory(
      PolicyFragmentModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled. Otherwise a
    // null provider is stored, and the null dereference happens later, inside get.
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Both providers are asked again on each call, so any reuse of the tracker depends on the
   * providers or scope around this factory, not on the factory itself.
   */
  @Override
  public PolicyContract.ITracker get() {
    // If provideTracker returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(
        PolicyFragmentModule.provideTracker(resourcesProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor that returns the result typed as the Factory interface.
   */
  public static Factory<PolicyContract.ITracker> create(
      PolicyFragmentModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new PolicyFragmentModule_ProvideTrackerFactory(
        module, resourcesProvider, analyticsProvider);
  }
}
