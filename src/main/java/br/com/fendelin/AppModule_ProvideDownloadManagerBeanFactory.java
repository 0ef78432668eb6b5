/*
 * Supplies DownloadManagerBean. get() fetches a DownloadManagerService and an AuthProvider from
 * their providers and passes them to AppModule.provideDownloadManagerBean, throwing
 * NullPointerException if that returns null.
 */
package br.com.fendelin;

import br.com.fendelin.domain.download.DownloadManagerBean;
import br.com.fendelin.domain.download.DownloadManagerService;
import br.com.fendelin.shared.AuthProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDownloadManagerBeanFactory
    implements Factory<DownloadManagerBean> {
  private final AppModule appModule;

  private final Provider<DownloadManagerService> downloadManagerServiceProvider;

  private final Provider<AuthProvider> authProviderProvider;

  /**
   * Java assertions are disabled unless switched on at run time, so a null provider normally gets
   * past these checks and fails later, when get() calls it.
   */
  public AppModule_ProvideDownloadManagerBeanFactory(
      AppModule appModule,
      Provider<DownloadManagerService> downloadManagerServiceProvider,
      Provider<AuthProvider> authProviderProvider) {
    assert appModule != null;
    this.appModule = appModule;
    assert downloadManagerServiceProvider != null;
    this.downloadManagerServiceProvider = downloadManagerServiceProvider;
    assert authProviderProvider != null;
    this.authProviderProvider = authProviderProvider;
  }

  @Override
  public DownloadManagerBean get() {
    // Both providers are resolved per call, in argument order, before the module runs.
    return Preconditions.checkNotNull(
        appModule.provideDownloadManagerBean(
            downloadManagerServiceProvider.get(),
            authProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor; the argument order (module, then service, then auth) must
   * match it.
   */
  public static Factory<DownloadManagerBean> create(
      AppModule appModule,
      Provider<DownloadManagerService> downloadManagerServiceProvider,
      Provider<AuthProvider> authProviderProvider) {
    return new AppModule_ProvideDownloadManagerBeanFactory(
        appModule, downloadManagerServiceProvider, authProviderProvider);
  }
}
