/*
 * Activity-scoped Dagger subcomponent built from the policy support module; calling inject fills
 * the policy support activity's injectable members from that graph.
 */
package br.com.fendelin.wear.presentation.policy.support.di;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.wear.presentation.policy.support.PolicySupportActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = {PolicySupportActivityModule.class})
public interface PolicySupportActivityComponent {

    void inject(PolicySupportActivity activity);
}
