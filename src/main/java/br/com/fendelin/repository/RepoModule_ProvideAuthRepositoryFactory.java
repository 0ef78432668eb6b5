/*
 * Dagger factory that builds an AuthRepository on demand by taking each dependency from its
 * Provider and passing them to RepoModule.provideAuthRepository. The providers are read only
 * inside get, so dependencies are resolved late and again on every call; the factory keeps no
 * instance of its own. create is the static entry point that builds the factory from the module
 * and the three providers.
 */
package br.com.fendelin.repository;

import br.com.fendelin.repository.interfaces.AuthRepository;
import br.com.fendelin.repository.interfaces.NotificationRepository;
import br.com.fendelin.repository.remote.service.AuthService;
import br.com.fendelin.shared.AuthProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final RepoModule module;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<AuthProvider> authProviderProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public RepoModule_ProvideAuthRepositoryFactory(
      RepoModule module,
      Provider<AuthService> authServiceProvider,
      Provider<AuthProvider> authProviderProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored unchecked.
    assert module != null;
    this.module = module;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert authProviderProvider != null;
    this.authProviderProvider = authProviderProvider;
    assert notificationRepositoryProvider != null;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public final AuthRepository get() {
    // provideAuthRepository is static, so it is called on the class. A null return raises a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        RepoModule.provideAuthRepository(
            authServiceProvider.get(),
            authProviderProvider.get(),
            notificationRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthRepository> create(
      RepoModule module,
      Provider<AuthService> authServiceProvider,
      Provider<AuthProvider> authProviderProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new RepoModule_ProvideAuthRepositoryFactory(
        module, authServiceProvider, authProviderProvider, notificationRepositoryProvider);
  }
}
