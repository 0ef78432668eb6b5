/*
 * Supplies NotificationCenterRepository to Dagger by calling
 * NotificationCenterModule.provideNotificationCenterRepository on each get, with a
 * SharedPreferences and a Gson taken from their providers. Preconditions.checkNotNull stops a null
 * from the module with a NullPointerException. create builds the factory from the module and the
 * two providers.
 */
package br.com.fendelin.domain.notification.di;

import android.content.SharedPreferences;

import br.com.fendelin.data.notification.NotificationCenterRepository;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationCenterModule_ProvideNotificationCenterRepositoryFactory
    implements Factory<NotificationCenterRepository> {
  private final NotificationCenterModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public NotificationCenterModule_ProvideNotificationCenterRepositoryFactory(
      NotificationCenterModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    // Java asserts do nothing unless assertions are enabled at run time. In that case a null
    // provider shows up only when get calls it.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NotificationCenterRepository get() {
    // Both providers are resolved per call, so each call returns a new repository over the same
    // preference file.
    return Preconditions.checkNotNull(
        module.provideNotificationCenterRepository(
            sharedPreferencesProvider.get(),
            gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps the argument order of the constructor: module, then SharedPreferences provider, then
   * Gson provider.
   */
  public static Factory<NotificationCenterRepository> create(
      NotificationCenterModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    return new NotificationCenterModule_ProvideNotificationCenterRepositoryFactory(
        module, sharedPreferencesProvider, gsonProvider);
  }
}
