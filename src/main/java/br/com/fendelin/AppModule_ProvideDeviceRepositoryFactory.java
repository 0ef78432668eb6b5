/*
 * Supplies DeviceRepository through AppModule and rejects a null result.
 */
package br.com.fendelin;

import br.com.fendelin.data.repository.device.DeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDeviceRepositoryFactory implements Factory<DeviceRepository> {
  private final AppModule appModule;

  public AppModule_ProvideDeviceRepositoryFactory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public DeviceRepository get() {
    // Holds no cache, so each call builds a new DeviceRepositoryImpl; whether it is shared depends
    // on how the component wraps this factory.
    return Preconditions.checkNotNull(
        appModule.provideDeviceRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceRepository> create(AppModule appModule) {
    return new AppModule_ProvideDeviceRepositoryFactory(appModule);
  }
}
