/*
 * Dagger factory for UploadRepository. get takes an UploadService from its Provider and calls the
 * static RepoModule.provideUploadRepository, building a new repository each time and caching
 * nothing itself.
 */
package br.com.fendelin.repository;

import br.com.fendelin.repository.interfaces.UploadRepository;
import br.com.fendelin.repository.remote.service.UploadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoModule_ProvideUploadRepositoryFactory
    implements Factory<UploadRepository> {
  private final RepoModule module;

  private final Provider<UploadService> uploadServiceProvider;

  public RepoModule_ProvideUploadRepositoryFactory(
      RepoModule module, Provider<UploadService> uploadServiceProvider) {
    // Asserts are skipped unless the JVM enables assertions.
    assert module != null;
    this.module = module;
    assert uploadServiceProvider != null;
    this.uploadServiceProvider = uploadServiceProvider;
  }

  @Override
  public final UploadRepository get() {
    // A null result from the provider method is rejected with a NullPointerException and this
    // message.
    return Preconditions.checkNotNull(
        RepoModule.provideUploadRepository(uploadServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadRepository> create(
      RepoModule module, Provider<UploadService> uploadServiceProvider) {
    return new RepoModule_ProvideUploadRepositoryFactory(module, uploadServiceProvider);
  }
}
