/*
 * Supplies DownloadManagerService by calling AppModule.provideDownloadManagerService on each get()
 * and rejecting a null result.
 */
package br.com.fendelin;

import br.com.fendelin.domain.download.DownloadManagerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDownloadManagerServiceFactory
    implements Factory<DownloadManagerService> {
  private final AppModule appModule;

  /**
   * Only the module is kept here; the service itself is built later, in get().
   */
  public AppModule_ProvideDownloadManagerServiceFactory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public DownloadManagerService get() {
    // Nothing is cached here: each call wraps the system DownloadManager in a new service.
    return Preconditions.checkNotNull(
        appModule.provideDownloadManagerService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<DownloadManagerService> create(AppModule appModule) {
    return new AppModule_ProvideDownloadManagerServiceFactory(appModule);
  }
}
