/*
 * Activity-scoped Dagger subcomponent built from the claim module; calling inject fills the
 * support claim activity's injectable members from that graph.
 */
package br.com.fendelin.wear.presentation.policy.support.claim.di;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.wear.presentation.policy.support.claim.SupportClaimActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = {SupportClaimActivityModule.class})
public interface SupportClaimActivityComponent {
    void inject(SupportClaimActivity activity);
}
