/*
 * Dagger factory for ImagesRepository. Each get takes an ImagesService from its Provider and hands
 * it to the static RepoModule.provideImagesRepository, so a new repository is built on every call.
 */
package br.com.fendelin.repository;

import br.com.fendelin.repository.interfaces.ImagesRepository;
import br.com.fendelin.repository.remote.service.ImagesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoModule_ProvideImagesRepositoryFactory
    implements Factory<ImagesRepository> {
  private final RepoModule module;

  private final Provider<ImagesService> imagesServiceProvider;

  public RepoModule_ProvideImagesRepositoryFactory(
      RepoModule module, Provider<ImagesService> imagesServiceProvider) {
    // These null checks depend on JVM assertions being enabled.
    assert module != null;
    this.module = module;
    assert imagesServiceProvider != null;
    this.imagesServiceProvider = imagesServiceProvider;
  }

  @Override
  public final ImagesRepository get() {
    // A null result is rejected with a NullPointerException that carries the message below.
    return Preconditions.checkNotNull(
        RepoModule.provideImagesRepository(imagesServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImagesRepository> create(
      RepoModule module, Provider<ImagesService> imagesServiceProvider) {
    return new RepoModule_ProvideImagesRepositoryFactory(module, imagesServiceProvider);
  }
}
