/*
 * Factory for the screen's interactor. Each get() pulls the hero repository, contact repository,
 * hero mapper and contact mapper from their providers and hands them to provideInteractor in that
 * order. Each get() asks every provider again, so whether the repositories and mappers are shared
 * depends only on how those providers cache. The module instance is kept so the call reaches the
 * same module the subcomponent was built with.
 */
package br.com.fendelin.hero.presentation.contact.di;

import br.com.fendelin.hero.data.repository.interfaces.HeroRepository;
import br.com.fendelin.hero.data.repository.mapper.HeroContactMapper;
import br.com.fendelin.hero.data.repository.mapper.HeroMapper;
import br.com.fendelin.hero.domain.contact.EditHeroContactContract;
import br.com.fendelin.repository.contact.ContactRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditHeroContactActivityModule_ProvideInteractorFactory
    implements Factory<EditHeroContactContract.IInteractor> {
  private final EditHeroContactActivityModule module;

  /**
   * There is one provider per parameter of provideInteractor, kept in the order the module method
   * takes them.
   */
  private final Provider<HeroRepository> heroRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<HeroMapper> heroMapperProvider;

  private final Provider<HeroContactMapper> heroContactMapperProvider;

  public EditHeroContactActivityModule_ProvideInteractorFactory(
      EditHeroContactActivityModule module,
      Provider<HeroRepository> heroRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<HeroMapper> heroMapperProvider,
      Provider<HeroContactMapper> heroContactMapperProvider) {
    // Checked only when assertions are enabled; with them off, a null provider is only found when
    // get() calls it.
    assert module != null;
    this.module = module;
    assert heroRepositoryProvider != null;
    this.heroRepositoryProvider = heroRepositoryProvider;
    assert contactRepositoryProvider != null;
    this.contactRepositoryProvider = contactRepositoryProvider;
    assert heroMapperProvider != null;
    this.heroMapperProvider = heroMapperProvider;
    assert heroContactMapperProvider != null;
    this.heroContactMapperProvider = heroContactMapperProvider;
  }

  @Override
  public final EditHeroContactContract.IInteractor get() {
    // Providers are read left to right in argument order, so any work done while creating a
    // dependency happens in that order; a null from the module becomes a NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideInteractor(
            heroRepositoryProvider.get(),
            contactRepositoryProvider.get(),
            heroMapperProvider.get(),
            heroContactMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator whose arguments follow the constructor's order exactly.
   */
  public static Factory<EditHeroContactContract.IInteractor> create(
      EditHeroContactActivityModule module,
      Provider<HeroRepository> heroRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<HeroMapper> heroMapperProvider,
      Provider<HeroContactMapper> heroContactMapperProvider) {
    return new EditHeroContactActivityModule_ProvideInteractorFactory(
        module,
        heroRepositoryProvider,
        contactRepositoryProvider,
        heroMapperProvider,
        heroContactMapperProvider);
  }
}
