/*
 * Sends a PATCH to a policy's credit card resource, with the policy type and number filled into
 * the path; the Completable reports only success or failure and reads no body.
 */
package br.com.fendelin.repository.remote.service;

import br.com.fendelin.repository.remote.model.request.CreditCardUpdateRequest;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

public interface PaymentSettingsService {

    @PATCH("policies/{policy_type}/{policy_number}/credit_cards")
    Completable updateCreditCard(@Path("policy_type") String policyType,
                                 @Path("policy_number") String policyNumber,
                                 @Body CreditCardUpdateRequest body);
}
