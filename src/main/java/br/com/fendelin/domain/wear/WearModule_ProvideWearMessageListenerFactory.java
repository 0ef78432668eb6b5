/*
 * Dagger factory for the wear data service listener. Each get takes a WearRepository from its
 * provider and passes it to WearModule.provideWearMessageListener, which returns that same object
 * cast to WearRepositoryImpl.
 */
package br.com.fendelin.domain.wear;

import br.com.fendelin.domain.wear.data.repository.interfaces.WearDataServiceListener;
import br.com.fendelin.domain.wear.data.repository.interfaces.WearRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WearModule_ProvideWearMessageListenerFactory implements Factory<WearDataServiceListener> {
  private final WearModule module;

  private final Provider<WearRepository> repositoryProvider;

  public WearModule_ProvideWearMessageListenerFactory(
      WearModule module, Provider<WearRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final WearDataServiceListener get() {
    // The listener is the repository object itself, so if the repository provider returns one
    // shared instance, both bindings share it. A repository of another class fails the cast with
    // ClassCastException before the null check runs.
    return Preconditions.checkNotNull(
        module.provideWearMessageListener(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WearDataServiceListener> create(
      WearModule module, Provider<WearRepository> repositoryProvider) {
    return new WearModule_ProvideWearMessageListenerFactory(module, repositoryProvider);
  }
}
