/*
 * Dagger Factory that produces the list screen's interactor. Each get() pulls all five
 * dependencies from their Providers and passes them to the static
 * ListHeroActivityModule.provideHeroActivityInteractor. It stores no result, so every get() builds
 * a new interactor unless the caller caches it, and a null result becomes a NullPointerException
 * carrying the message below.
 */
package br.com.fendelin.hero.presentation.list.di;

import br.com.fendelin.hero.data.repository.interfaces.GeolocationRepository;
import br.com.fendelin.hero.data.repository.interfaces.HeroRepository;
import br.com.fendelin.hero.data.repository.mapper.HeroMapper;
import br.com.fendelin.hero.domain.list.ListHeroContract;
import br.com.fendelin.repository.interfaces.UserRepository;
import br.com.fendelin.shared.data.repository.permission.PermissionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListHeroActivityModule_ProvideHeroActivityInteractorFactory
    implements Factory<ListHeroContract.IInteractor> {
  private final ListHeroActivityModule module;

  private final Provider<HeroRepository> heroRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PermissionRepository> permissionRepositoryProvider;

  private final Provider<GeolocationRepository> geolocationRepositoryProvider;

  private final Provider<HeroMapper> heroMapperProvider;

  public ListHeroActivityModule_ProvideHeroActivityInteractorFactory(
      ListHeroActivityModule module,
      Provider<HeroRepository> heroRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<GeolocationRepository> geolocationRepositoryProvider,
      Provider<HeroMapper> heroMapperProvider) {
    // Java asserts run only when the JVM enables them; otherwise null arguments are stored without
    // a check.
    assert module != null;
    this.module = module;
    assert heroRepositoryProvider != null;
    this.heroRepositoryProvider = heroRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert permissionRepositoryProvider != null;
    this.permissionRepositoryProvider = permissionRepositoryProvider;
    assert geolocationRepositoryProvider != null;
    this.geolocationRepositoryProvider = geolocationRepositoryProvider;
    assert heroMapperProvider != null;
    this.heroMapperProvider = heroMapperProvider;
  }

  @Override
  public ListHeroContract.IInteractor get() {
    // Dependencies are fetched on every call, in the same order as the provides method's
    // parameters.
    return Preconditions.checkNotNull(
        ListHeroActivityModule.provideHeroActivityInteractor(
            heroRepositoryProvider.get(),
            userRepositoryProvider.get(),
            permissionRepositoryProvider.get(),
            geolocationRepositoryProvider.get(),
            heroMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<ListHeroContract.IInteractor> create(
      ListHeroActivityModule module,
      Provider<HeroRepository> heroRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<GeolocationRepository> geolocationRepositoryProvider,
      Provider<HeroMapper> heroMapperProvider) {
    return new ListHeroActivityModule_ProvideHeroActivityInteractorFactory(
        module,
        heroRepositoryProvider,
        userRepositoryProvider,
        permissionRepositoryProvider,
        geolocationRepositoryProvider,
        heroMapperProvider);
  }
}
