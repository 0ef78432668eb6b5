/*
 * Supplies RxSharedPreferences by fetching a SharedPreferences from its provider and handing it to
 * AppModule.provideRxSharedPreferences on each get(). Construction only stores the module and
 * provider.
 */
package br.com.fendelin;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRxSharedPreferencesFactory
    implements Factory<RxSharedPreferences> {
  private final AppModule appModule;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideRxSharedPreferencesFactory(
      AppModule appModule, Provider<SharedPreferences> sharedPreferencesProvider) {
    // assert runs only with assertions enabled, so without them a null provider is accepted here
    // and surfaces as a NullPointerException on the first get().
    assert appModule != null;
    this.appModule = appModule;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RxSharedPreferences get() {
    // A null returned by the module becomes a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNull(
        appModule.provideRxSharedPreferences(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxSharedPreferences> create(
      AppModule appModule, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideRxSharedPreferencesFactory(appModule, sharedPreferencesProvider);
  }
}
