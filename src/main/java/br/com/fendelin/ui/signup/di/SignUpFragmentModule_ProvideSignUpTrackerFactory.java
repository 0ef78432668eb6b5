/*
 * Dagger factory for the sign-up tracker. Each get() fetches Resources and IAnalytics from their
 * providers and calls the module's static provideSignUpTracker, so a new tracker is built per
 * call.
 */
package br.com.fendelin.ui.signup.di;

import android.content.res.Resources;

import br.com.fendelin.domain.signup.SignUpContract;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignUpFragmentModule_ProvideSignUpTrackerFactory
    implements Factory<SignUpContract.ITracker> {
  private final SignUpFragmentModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IAnalytics> analyticsProvider;

  public SignUpFragmentModule_ProvideSignUpTrackerFactory(
      SignUpFragmentModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    // The asserts apply only with assertions enabled; a null provider would otherwise fail later
    // in get().
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SignUpContract.ITracker get() {
    // Both providers are read on every call, in the order the provider method declares its
    // parameters.
    return Preconditions.checkNotNull(
        SignUpFragmentModule.provideSignUpTracker(
            resourcesProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation method with the same arguments as the constructor.
   */
  public static Factory<SignUpContract.ITracker> create(
      SignUpFragmentModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new SignUpFragmentModule_ProvideSignUpTrackerFactory(module, resourcesProvider, analyticsProvider);
  }
}
