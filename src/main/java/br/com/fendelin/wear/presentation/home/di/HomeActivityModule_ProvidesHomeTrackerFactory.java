/*
 * Produces the home tracker. On each get() it takes a repository and a scheduler from their
 * providers and passes them to HomeActivityModule.providesHomeTracker, throwing a
 * NullPointerException if the module returns null.
 */
package br.com.fendelin.wear.presentation.home.di;

import br.com.fendelin.wear.data.repository.interfaces.WearDataRepository;
import br.com.fendelin.wear.domain.home.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class HomeActivityModule_ProvidesHomeTrackerFactory
    implements Factory<HomeContract.ITracker> {
  private final HomeActivityModule module;

  private final Provider<WearDataRepository> repositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  public HomeActivityModule_ProvidesHomeTrackerFactory(
      HomeActivityModule module,
      Provider<WearDataRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    // Assertions only run when enabled, so a null provider may instead fail later in get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public final HomeContract.ITracker get() {
    return Preconditions.checkNotNull(
        module.providesHomeTracker(repositoryProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.ITracker> create(
      HomeActivityModule module,
      Provider<WearDataRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    // Same result as calling the constructor directly.
    return new HomeActivityModule_ProvidesHomeTrackerFactory(module, repositoryProvider, schedulerProvider);
  }
}
