/*
 * Dagger factory that obtains the Retrofit instance from its provider and asks the module to
 * create the payment-settings service from it. A null result is rejected with a
 * NullPointerException.
 */
package br.com.fendelin.ui.account.payment.creditcard.di;

import br.com.fendelin.repository.remote.service.PaymentSettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CreditCardActivityModule_ProvidePaymentSettingsServiceFactory
    implements Factory<PaymentSettingsService> {
  private final CreditCardActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CreditCardActivityModule_ProvidePaymentSettingsServiceFactory(
      CreditCardActivityModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentSettingsService get() {
    // Retrofit is fetched lazily on each call, and scoping at the component level decides whether
    // the service is reused.
    return Preconditions.checkNotNull(
        CreditCardActivityModule.providePaymentSettingsService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wiring entry point; it forwards to the constructor.
   */
  public static Factory<PaymentSettingsService> create(
      CreditCardActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new CreditCardActivityModule_ProvidePaymentSettingsServiceFactory(
        module, retrofitProvider);
  }
}
