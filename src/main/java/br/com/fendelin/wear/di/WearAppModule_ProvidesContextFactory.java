package br.com.fendelin.wear.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WearAppModule_ProvidesContextFactory implements Factory<Context> {
  private final WearAppModule wearAppModule;

  public WearAppModule_ProvidesContextFactory(WearAppModule wearAppModule) {
    assert wearAppModule != null;
    this.wearAppModule = wearAppModule;
  }

  /**
   * Returns the Application the module was built with; a module built with null fails here with
   * NullPointerException.
   */
  @Override
  public final Context get() {
    return Preconditions.checkNotNull(
        wearAppModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(WearAppModule wearAppModule) {
    return new WearAppModule_ProvidesContextFactory(wearAppModule);
  }
}
