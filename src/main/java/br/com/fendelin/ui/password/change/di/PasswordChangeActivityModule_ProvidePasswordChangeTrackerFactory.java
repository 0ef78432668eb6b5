/*
 * Dagger factory that supplies the password-change tracker. It pulls Resources and IAnalytics from
 * their providers and passes them to the module's static provides method. Callers obtain the
 * factory through create(), then call get() whenever a tracker is needed.
 */
package br.com.fendelin.ui.password.change.di;

import android.content.res.Resources;

import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.password.change.PasswordChangeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordChangeActivityModule_ProvidePasswordChangeTrackerFactory implements Factory<PasswordChangeContract.ITracker> {
  private final PasswordChangeActivityModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IAnalytics> analyticsProvider;

  public PasswordChangeActivityModule_ProvidePasswordChangeTrackerFactory(
      PasswordChangeActivityModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    // These assert checks only run when the JVM has assertions enabled; otherwise null arguments
    // are stored as they are.
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call builds a new tracker from fresh provider values; a null result from the module
   * raises NullPointerException with the message below.
   */
  @Override
  public final PasswordChangeContract.ITracker get() {
    return Preconditions.checkNotNull(
        PasswordChangeActivityModule.providePasswordChangeTracker(
            resourcesProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasswordChangeContract.ITracker> create(
      PasswordChangeActivityModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new PasswordChangeActivityModule_ProvidePasswordChangeTrackerFactory(
        module, resourcesProvider, analyticsProvider);
  }
}
