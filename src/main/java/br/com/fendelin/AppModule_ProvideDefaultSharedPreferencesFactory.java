/*
 * Supplies the default SharedPreferences by calling AppModule each time get() runs, throwing
 * NullPointerException if the result is null.
 */
package br.com.fendelin;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDefaultSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final AppModule appModule;

  /**
   * Keeps only the module, so no preferences are opened until get() is called.
   */
  public AppModule_ProvideDefaultSharedPreferencesFactory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public SharedPreferences get() {
    // Android caches preference files per name, so repeated calls return the same store.
    return Preconditions.checkNotNull(
        appModule.provideDefaultSharedPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(AppModule appModule) {
    return new AppModule_ProvideDefaultSharedPreferencesFactory(appModule);
  }
}
