/*
 * Adapts ContactModule's provider method to Dagger's Factory interface. Each get() asks the module
 * for a new repository and throws a NullPointerException if the module returns null.
 */
package br.com.fendelin.repository.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactModule_ProvideContactRepositoryFactory
    implements Factory<ContactRepository> {
  private final ContactModule module;

  public ContactModule_ProvideContactRepositoryFactory(ContactModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final ContactRepository get() {
    return Preconditions.checkNotNull(
        module.provideContactRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the given module in a new factory.
   */
  public static Factory<ContactRepository> create(ContactModule module) {
    return new ContactModule_ProvideContactRepositoryFactory(module);
  }
}
