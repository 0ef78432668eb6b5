/*
 * Dagger factory that builds the credit-card interactor on demand. It pulls a repository from its
 * provider and passes it to the module's static provide method. A null result is rejected with a
 * NullPointerException carrying the message below, because the binding is not marked nullable.
 */
package br.com.fendelin.ui.account.payment.creditcard.di;

import br.com.fendelin.data.repository.payment.PaymentSettingsRepository;
import br.com.fendelin.domain.account.payment.creditcard.CreditCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditCardActivityModule_ProvideCreditCardInteractorFactory
    implements Factory<CreditCardContract.IInteractor> {
  private final CreditCardActivityModule module;

  private final Provider<PaymentSettingsRepository> paymentSettingsRepositoryProvider;

  public CreditCardActivityModule_ProvideCreditCardInteractorFactory(
      CreditCardActivityModule module,
      Provider<PaymentSettingsRepository> paymentSettingsRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // accepted here and fails only later, when get() uses it.
    assert module != null;
    this.module = module;
    assert paymentSettingsRepositoryProvider != null;
    this.paymentSettingsRepositoryProvider = paymentSettingsRepositoryProvider;
  }

  @Override
  public CreditCardContract.IInteractor get() {
    // Each call asks the provider again, so whether the repository is shared depends on how that
    // provider is scoped.
    return Preconditions.checkNotNull(
        CreditCardActivityModule.provideCreditCardInteractor(
            paymentSettingsRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point the component uses to wire this factory; it only forwards its arguments to
   * the constructor.
   */
  public static Factory<CreditCardContract.IInteractor> create(
      CreditCardActivityModule module,
      Provider<PaymentSettingsRepository> paymentSettingsRepositoryProvider) {
    return new CreditCardActivityModule_ProvideCreditCardInteractorFactory(
        module, paymentSettingsRepositoryProvider);
  }
}
