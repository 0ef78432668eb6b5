/*
 * Dagger factory for UserRepository. On each get it resolves a UserService, SessionData and
 * AuthRepository from their Providers. It passes them to RepoModule's instance method
 * provideUserRepository, so it needs a non-null module. Because the AuthRepository provider is
 * read inside get, building a UserRepository also builds or fetches the AuthRepository it depends
 * on.
 */
package br.com.fendelin.repository;

import br.com.fendelin.repository.interfaces.AuthRepository;
import br.com.fendelin.repository.interfaces.UserRepository;
import br.com.fendelin.repository.remote.service.UserService;
import br.com.fendelin.shared.cache.SessionData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoModule_ProvideUserRepositoryFactory
    implements Factory<UserRepository> {
  private final RepoModule module;

  private final Provider<UserService> userServiceProvider;

  private final Provider<SessionData> sessionDataProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public RepoModule_ProvideUserRepositoryFactory(
      RepoModule module,
      Provider<UserService> userServiceProvider,
      Provider<SessionData> sessionDataProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    // These null checks fire only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert sessionDataProvider != null;
    this.sessionDataProvider = sessionDataProvider;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public final UserRepository get() {
    // Arguments are resolved in parameter order before the call; a null return becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideUserRepository(
            userServiceProvider.get(), sessionDataProvider.get(), authRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRepository> create(
      RepoModule module,
      Provider<UserService> userServiceProvider,
      Provider<SessionData> sessionDataProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new RepoModule_ProvideUserRepositoryFactory(
        module, userServiceProvider, sessionDataProvider, authRepositoryProvider);
  }
}
