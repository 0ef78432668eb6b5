/*
 * Maps the policy type to the lowercase path segment that the payment service takes, then hands
 * the card update to that service.
 */
package br.com.fendelin.data.repository.payment;

import br.com.fendelin.repository.remote.model.request.CreditCardUpdateRequest;
import br.com.fendelin.repository.remote.service.PaymentSettingsService;
import br.com.fendelin.shared.model.PolicyType;

import io.reactivex.Completable;

public class PaymentSettingsRepositoryImpl implements PaymentSettingsRepository {

  private PaymentSettingsService service;

  public PaymentSettingsRepositoryImpl(PaymentSettingsService service) {
    this.service = service;
  }

  @Override
  public Completable updateCreditCard(String identifier, PolicyType policyType,
      CreditCardUpdateRequest request) {
    Completable completable;

    // A null policyType throws NullPointerException here, at call time, rather than inside the
    // Completable.
    switch (policyType) {
      case AUTO:
        completable = service.updateCreditCard("auto", identifier, request);
        break;
      case LIFE:
        completable = service.updateCreditCard("life", identifier, request);
        break;
      case HOME:
        completable = service.updateCreditCard("home", identifier, request);
        break;
      default:
        // Any other PolicyType yields a Completable that fails on subscription, so callers see the
        // error through onError instead of a thrown exception.
        completable = Completable.error(new RuntimeException("Policy Tipe not supported"));
        break;
    }

    return completable;
  }
}
