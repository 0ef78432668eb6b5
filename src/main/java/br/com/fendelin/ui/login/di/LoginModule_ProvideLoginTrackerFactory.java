/*
 * Dagger factory that supplies the login tracker by handing the current Resources and analytics
 * from their providers to the module's static provideLoginTracker on each get call.
 */
package br.com.fendelin.ui.login.di;

import android.content.res.Resources;

import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.login.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginTrackerFactory implements Factory<LoginContract.ITracker> {
  private final LoginModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IAnalytics> analyticsProvider;

  /**
   * Arguments are checked only by assert, so with assertions off a null provider is first noticed
   * when get dereferences it.
   */
  public LoginModule_ProvideLoginTrackerFactory(LoginModule module, Provider<Resources> resourcesProvider, Provider<IAnalytics> analyticsProvider) {  
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LoginContract.ITracker get() {  
    // Each call builds a new LoginTracker; the FragmentScope annotation on the provider method is
    // what lets a component keep one tracker per fragment.
    return Preconditions.checkNotNull(
        LoginModule.provideLoginTracker(resourcesProvider.get(), analyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.ITracker> create(LoginModule module, Provider<Resources> resourcesProvider, Provider<IAnalytics> analyticsProvider) {  
    return new LoginModule_ProvideLoginTrackerFactory(module, resourcesProvider, analyticsProvider);
  }
}
