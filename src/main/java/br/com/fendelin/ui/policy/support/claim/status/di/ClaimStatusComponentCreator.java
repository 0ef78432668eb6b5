/*
 * Implemented by the host context, which ClaimStatusArea_ casts to build the subcomponent.
 */
package br.com.fendelin.ui.policy.support.claim.status.di;

public interface ClaimStatusComponentCreator {

    ClaimStatusComponent plus(ClaimStatusModule module);

}
