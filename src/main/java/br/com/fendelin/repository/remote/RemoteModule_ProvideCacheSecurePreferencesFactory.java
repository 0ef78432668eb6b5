/*
 * Supplies the "cache" SecurePreferences to Dagger. Each get() takes a Context from its provider
 * and calls RemoteModule.provideCacheSecurePreferences with it. The context provider has to yield
 * the Context bound to the "Application" name, matching the module's parameter. A null result from
 * the provider method raises a NullPointerException.
 */
package br.com.fendelin.repository.remote;

import android.content.Context;

import br.com.fendelin.shared.preference.SecurePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteModule_ProvideCacheSecurePreferencesFactory
    implements Factory<SecurePreferences> {
  private final RemoteModule module;

  private final Provider<Context> contextProvider;

  public RemoteModule_ProvideCacheSecurePreferencesFactory(
      RemoteModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final SecurePreferences get() {
    return Preconditions.checkNotNull(
        RemoteModule.provideCacheSecurePreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor that takes the module and the Context provider used on each get().
   */
  public static Factory<SecurePreferences> create(
      RemoteModule module, Provider<Context> contextProvider) {
    return new RemoteModule_ProvideCacheSecurePreferencesFactory(module, contextProvider);
  }
}
