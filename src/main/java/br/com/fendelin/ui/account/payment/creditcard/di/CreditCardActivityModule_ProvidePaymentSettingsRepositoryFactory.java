/*
 * Dagger factory that produces the payment-settings repository by taking a service from its
 * provider and wrapping it through the module's static provide method. It throws a
 * NullPointerException if the method returns null.
 */
package br.com.fendelin.ui.account.payment.creditcard.di;

import br.com.fendelin.data.repository.payment.PaymentSettingsRepository;
import br.com.fendelin.repository.remote.service.PaymentSettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditCardActivityModule_ProvidePaymentSettingsRepositoryFactory
    implements Factory<PaymentSettingsRepository> {
  private final CreditCardActivityModule module;

  /**
   * The provider supplies the Retrofit-built service, so the repository depends on the service
   * binding defined in the same module.
   */
  private final Provider<PaymentSettingsService> paymentSettingsServiceProvider;

  public CreditCardActivityModule_ProvidePaymentSettingsRepositoryFactory(
      CreditCardActivityModule module,
      Provider<PaymentSettingsService> paymentSettingsServiceProvider) {
    assert module != null;
    this.module = module;
    assert paymentSettingsServiceProvider != null;
    this.paymentSettingsServiceProvider = paymentSettingsServiceProvider;
  }

  @Override
  public PaymentSettingsRepository get() {
    // Calling the provider here, not in the constructor, defers creating the service until a
    // repository is actually requested.
    return Preconditions.checkNotNull(
        CreditCardActivityModule.providePaymentSettingsRepository(
            paymentSettingsServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wiring entry point; it forwards to the constructor.
   */
  public static Factory<PaymentSettingsRepository> create(
      CreditCardActivityModule module,
      Provider<PaymentSettingsService> paymentSettingsServiceProvider) {
    return new CreditCardActivityModule_ProvidePaymentSettingsRepositoryFactory(
        module, paymentSettingsServiceProvider);
  }
}
