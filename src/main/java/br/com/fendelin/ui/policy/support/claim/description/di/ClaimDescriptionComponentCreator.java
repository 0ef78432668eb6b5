/*
 * Lets a parent component create the claim-description subcomponent from a module.
 */
package br.com.fendelin.ui.policy.support.claim.description.di;

public interface ClaimDescriptionComponentCreator {
    ClaimDescriptionComponent plus(ClaimDescriptionModule module);
}
