/*
 * Updates the credit card for a given policy identifier and reports only completion or failure.
 */
package br.com.fendelin.data.repository.payment;

import br.com.fendelin.repository.remote.model.request.CreditCardUpdateRequest;
import br.com.fendelin.shared.model.PolicyType;

import io.reactivex.Completable;

public interface PaymentSettingsRepository {

  Completable updateCreditCard(String identifier, PolicyType policyType, CreditCardUpdateRequest request);

}
