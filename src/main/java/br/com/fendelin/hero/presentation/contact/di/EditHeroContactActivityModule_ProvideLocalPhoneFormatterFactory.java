/*
 * Factory with no dependencies that returns a new LocalPhoneFormatterImpl from the module on every
 * get().
 */
package br.com.fendelin.hero.presentation.contact.di;

import br.com.fendelin.shared.presentation.phone.PhoneFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditHeroContactActivityModule_ProvideLocalPhoneFormatterFactory
    implements Factory<PhoneFormatter> {
  private final EditHeroContactActivityModule module;

  public EditHeroContactActivityModule_ProvideLocalPhoneFormatterFactory(
      EditHeroContactActivityModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public final PhoneFormatter get() {
    // The module method as written always constructs a new object, so this null check does not
    // fire for it.
    return Preconditions.checkNotNull(
        module.provideLocalPhoneFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator wrapping the constructor.
   */
  public static Factory<PhoneFormatter> create(EditHeroContactActivityModule module) {
    return new EditHeroContactActivityModule_ProvideLocalPhoneFormatterFactory(module);
  }
}
