/*
 * Supplies AuthProvider instances to Dagger. Each get() pulls the preferences, cache handler,
 * client ID and client secret from their providers and passes them, in that order, to
 * RemoteModule.provideAuthProvider. The two String providers are told apart only by position, so
 * swapping them in the constructor or in create would exchange the ID and the secret without any
 * error. The constructor's non-null checks are Java assertions and take effect only when
 * assertions are enabled.
 */
package br.com.fendelin.repository.remote;

import br.com.fendelin.shared.AuthProvider;
import br.com.fendelin.shared.cache.CacheHandler;
import br.com.fendelin.shared.preference.SecurePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteModule_ProvideAuthProviderFactory implements Factory<AuthProvider> {
  private final RemoteModule module;

  private final Provider<SecurePreferences> preferencesProvider;

  private final Provider<CacheHandler> cacheHandlerProvider;

  private final Provider<String> clientIdProvider;

  private final Provider<String> clientSecretProvider;

  public RemoteModule_ProvideAuthProviderFactory(
      RemoteModule module,
      Provider<SecurePreferences> preferencesProvider,
      Provider<CacheHandler> cacheHandlerProvider,
      Provider<String> clientIdProvider,
      Provider<String> clientSecretProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert cacheHandlerProvider != null;
    this.cacheHandlerProvider = cacheHandlerProvider;
    assert clientIdProvider != null;
    this.clientIdProvider = clientIdProvider;
    assert clientSecretProvider != null;
    this.clientSecretProvider = clientSecretProvider;
  }

  @Override
  public final AuthProvider get() {
    // Every call builds a new AuthProvider, so reusing a single instance depends on how the
    // component wraps this factory. A null result from the provider method raises a
    // NullPointerException.
    return Preconditions.checkNotNull(
        RemoteModule.provideAuthProvider(
            preferencesProvider.get(),
            cacheHandlerProvider.get(),
            clientIdProvider.get(),
            clientSecretProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthProvider> create(
      RemoteModule module,
      Provider<SecurePreferences> preferencesProvider,
      Provider<CacheHandler> cacheHandlerProvider,
      Provider<String> clientIdProvider,
      Provider<String> clientSecretProvider) {
    return new RemoteModule_ProvideAuthProviderFactory(
        module, preferencesProvider, cacheHandlerProvider, clientIdProvider, clientSecretProvider);
  }
}
