/*
 * Activity-scoped Dagger subcomponent built from ClaimStatusModule; inject fills a
 * ClaimStatusArea's injected fields and returns it.
 */
package br.com.fendelin.ui.policy.support.claim.status.di;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.policy.support.claim.status.widget.ClaimStatusArea;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = ClaimStatusModule.class)
public interface ClaimStatusComponent {

    ClaimStatusArea inject(ClaimStatusArea claimStatusArea);
}
