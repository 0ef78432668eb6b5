/*
 * Dagger Factory that builds a HeroContactMapper on each get() by taking a PhoneFormatter from its
 * provider and passing it to the module's provideHeroContactMapper. This class caches nothing, so
 * every get() asks the provider again and calls the module again.
 */
package br.com.fendelin.hero.presentation.contact.di;

import br.com.fendelin.hero.data.repository.mapper.HeroContactMapper;
import br.com.fendelin.shared.presentation.phone.PhoneFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditHeroContactActivityModule_ProvideHeroContactMapperFactory
    implements Factory<HeroContactMapper> {
  private final EditHeroContactActivityModule module;

  private final Provider<PhoneFormatter> formatterProvider;

  public EditHeroContactActivityModule_ProvideHeroContactMapperFactory(
      EditHeroContactActivityModule module, Provider<PhoneFormatter> formatterProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled; otherwise a null
    // argument is stored without complaint.
    assert module != null;
    this.module = module;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public final HeroContactMapper get() {
    // A null result from the module fails here with a NullPointerException carrying this message
    // instead of spreading further through the graph.
    return Preconditions.checkNotNull(
        module.provideHeroContactMapper(formatterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that takes the same arguments, in the same order, as the constructor.
   */
  public static Factory<HeroContactMapper> create(
      EditHeroContactActivityModule module, Provider<PhoneFormatter> formatterProvider) {
    return new EditHeroContactActivityModule_ProvideHeroContactMapperFactory(module, formatterProvider);
  }
}
