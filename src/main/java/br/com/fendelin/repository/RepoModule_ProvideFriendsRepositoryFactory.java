/*
 * Dagger factory that builds a FriendsRepository on each get call. It asks its Provider for a
 * FriendsService and passes it to the static RepoModule.provideFriendsRepository.
 */
package br.com.fendelin.repository;

import br.com.fendelin.repository.interfaces.FriendsRepository;
import br.com.fendelin.repository.remote.service.FriendsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoModule_ProvideFriendsRepositoryFactory
    implements Factory<FriendsRepository> {
  private final RepoModule module;

  private final Provider<FriendsService> friendsServiceProvider;

  public RepoModule_ProvideFriendsRepositoryFactory(
      RepoModule module, Provider<FriendsService> friendsServiceProvider) {
    // Asserts take effect only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert friendsServiceProvider != null;
    this.friendsServiceProvider = friendsServiceProvider;
  }

  @Override
  public final FriendsRepository get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the provider
    // method returns null.
    return Preconditions.checkNotNull(
        RepoModule.provideFriendsRepository(friendsServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FriendsRepository> create(
      RepoModule module, Provider<FriendsService> friendsServiceProvider) {
    return new RepoModule_ProvideFriendsRepositoryFactory(module, friendsServiceProvider);
  }
}
