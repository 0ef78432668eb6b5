/*
 * Supplies Gson to Dagger by calling RemoteModule.provideGson on each get(). It needs no other
 * dependencies, so only the module is passed in.
 */
package br.com.fendelin.repository.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_ProvideGsonFactory implements Factory<Gson> {
  private final RemoteModule module;

  public RemoteModule_ProvideGsonFactory(RemoteModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final Gson get() {
    return Preconditions.checkNotNull(
        RemoteModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor that wraps the given module.
   */
  public static Factory<Gson> create(RemoteModule module) {
    return new RemoteModule_ProvideGsonFactory(module);
  }
}
