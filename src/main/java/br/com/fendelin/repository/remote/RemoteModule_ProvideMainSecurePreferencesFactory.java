/*
 * Supplies SecurePreferences to the injection graph by calling the static
 * RemoteModule.provideMainSecurePreferences with the Context that contextProvider yields, once per
 * get().
 */
package br.com.fendelin.repository.remote;

import android.content.Context;

import br.com.fendelin.shared.preference.SecurePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteModule_ProvideMainSecurePreferencesFactory
    implements Factory<SecurePreferences> {
  private final RemoteModule module;

  /**
   * Read on every get(), so the Context comes from whatever binding the graph holds for that type
   * at call time.
   */
  private final Provider<Context> contextProvider;

  public RemoteModule_ProvideMainSecurePreferencesFactory(
      RemoteModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SecurePreferences get() {
    // Nothing is cached here, so every get() runs the provider method again; a null result throws
    // a NullPointerException with this message instead of reaching an injection site.
    return Preconditions.checkNotNull(
        RemoteModule.provideMainSecurePreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SecurePreferences> create(
      RemoteModule module, Provider<Context> contextProvider) {
    return new RemoteModule_ProvideMainSecurePreferencesFactory(module, contextProvider);
  }
}
