/*
 * Supplies the OnlineInspectionService by passing the Retrofit instance from its provider to
 * InspectionModule's static provider method and rejecting a null result.
 */
package br.com.fendelin.inspection.domain.di;

import br.com.fendelin.inspection.data.repository.remote.service.OnlineInspectionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InspectionModule_ProvideOnlineInspectionServiceFactory implements Factory<OnlineInspectionService> {
  private final InspectionModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Both arguments are only asserted non-null, which has effect only with assertions enabled.
   */
  public InspectionModule_ProvideOnlineInspectionServiceFactory(InspectionModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OnlineInspectionService get() {  
    // The provider method is static, so get reads only retrofitProvider, and every call makes a
    // new service through Retrofit.create; one per scope comes from whatever scoping wraps this
    // factory.
    return Preconditions.checkNotNull(
        InspectionModule.provideOnlineInspectionService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnlineInspectionService> create(InspectionModule module, Provider<Retrofit> retrofitProvider) {  
    return new InspectionModule_ProvideOnlineInspectionServiceFactory(module, retrofitProvider);
  }

}
