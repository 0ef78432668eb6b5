/*
 * Dagger subcomponent, scoped to one activity and built from ClaimDescriptionModule. inject fills
 * the activity's injected fields and returns that activity.
 */
package br.com.fendelin.ui.policy.support.claim.description.di;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.policy.support.claim.description.ClaimDescriptionActivity;

import dagger.Subcomponent;

@Subcomponent(modules = {ClaimDescriptionModule.class})
@ActivityScope
public interface ClaimDescriptionComponent {
    ClaimDescriptionActivity inject(ClaimDescriptionActivity activity);
}
