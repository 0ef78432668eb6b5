/*
 * Supplies CacheHandler to Dagger. Each get() reads a SecurePreferences from the injected provider
 * and passes it to RemoteModule.provideCacheHandler, which wraps it in a SecureCacheHandler. The
 * provider passed in must be the one bound to the "cache" name, or the handler will not use the
 * store the module intends.
 */
package br.com.fendelin.repository.remote;

import br.com.fendelin.shared.cache.CacheHandler;
import br.com.fendelin.shared.preference.SecurePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteModule_ProvideCacheHandlerFactory implements Factory<CacheHandler> {
  private final RemoteModule module;

  private final Provider<SecurePreferences> preferencesProvider;

  public RemoteModule_ProvideCacheHandlerFactory(
      RemoteModule module, Provider<SecurePreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final CacheHandler get() {
    return Preconditions.checkNotNull(
        RemoteModule.provideCacheHandler(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor that takes the module and the preferences provider consulted on each get().
   */
  public static Factory<CacheHandler> create(
      RemoteModule module, Provider<SecurePreferences> preferencesProvider) {
    return new RemoteModule_ProvideCacheHandlerFactory(module, preferencesProvider);
  }
}
