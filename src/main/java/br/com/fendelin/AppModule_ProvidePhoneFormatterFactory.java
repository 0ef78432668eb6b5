/*
 * Produces a PhoneFormatter by calling the no-argument AppModule.providePhoneFormatter on every
 * get(). It rejects a null result with a NullPointerException and keeps no state beyond the module
 * reference.
 */
package br.com.fendelin;

import br.com.fendelin.shared.presentation.phone.PhoneFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePhoneFormatterFactory implements Factory<PhoneFormatter> {
  private final AppModule appModule;

  public AppModule_ProvidePhoneFormatterFactory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public PhoneFormatter get() {
    return Preconditions.checkNotNull(
        appModule.providePhoneFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhoneFormatter> create(AppModule appModule) {
    return new AppModule_ProvidePhoneFormatterFactory(appModule);
  }
}
