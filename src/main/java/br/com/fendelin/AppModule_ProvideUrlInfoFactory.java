/*
 * Provides UrlInfo by taking a DeviceRepository from its provider and passing it to
 * AppModule.provideUrlInfo when get() runs.
 */
package br.com.fendelin;

import br.com.fendelin.data.repository.device.DeviceRepository;
import br.com.fendelin.util.UrlInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUrlInfoFactory implements Factory<UrlInfo> {
  private final AppModule appModule;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public AppModule_ProvideUrlInfoFactory(
      AppModule appModule, Provider<DeviceRepository> deviceRepositoryProvider) {
    assert appModule != null;
    this.appModule = appModule;
    assert deviceRepositoryProvider != null;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public UrlInfo get() {
    // provideUrlInfo is static, so the result depends only on the DeviceRepository supplied. A
    // null return throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        AppModule.provideUrlInfo(deviceRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UrlInfo> create(
      AppModule appModule, Provider<DeviceRepository> deviceRepositoryProvider) {
    return new AppModule_ProvideUrlInfoFactory(appModule, deviceRepositoryProvider);
  }
}
