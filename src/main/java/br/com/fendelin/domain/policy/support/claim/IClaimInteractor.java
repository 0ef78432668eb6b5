/*
 * Contract for submitting a claim, returning a Completable that completes or errors with the
 * outcome.
 */
package br.com.fendelin.domain.policy.support.claim;

import android.support.annotation.NonNull;

import br.com.fendelin.domain.policy.support.claim.model.Claim;

import io.reactivex.Completable;

public interface IClaimInteractor {
    Completable requestClaim(@NonNull Claim claim);
}
