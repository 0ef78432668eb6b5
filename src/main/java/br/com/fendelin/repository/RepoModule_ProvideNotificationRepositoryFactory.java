/*
 * Dagger factory for NotificationRepository. On each get it takes SharedPreferences from its
 * Provider and passes them to RepoModule's instance method provideNotificationRepository.
 */
package br.com.fendelin.repository;

import android.content.SharedPreferences;

import br.com.fendelin.repository.interfaces.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoModule_ProvideNotificationRepositoryFactory
    implements Factory<NotificationRepository> {
  private final RepoModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public RepoModule_ProvideNotificationRepositoryFactory(
      RepoModule module, Provider<SharedPreferences> preferencesProvider) {
    // The module reference matters here because the provider method is not static; the assert
    // guards it only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final NotificationRepository get() {
    // A null from the module is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideNotificationRepository(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationRepository> create(
      RepoModule module, Provider<SharedPreferences> preferencesProvider) {
    return new RepoModule_ProvideNotificationRepositoryFactory(module, preferencesProvider);
  }
}
