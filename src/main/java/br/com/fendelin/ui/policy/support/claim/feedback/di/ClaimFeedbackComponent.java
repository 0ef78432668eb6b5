/*
 * Activity-scoped subcomponent built from ClaimFeedbackModule. Its inject method fills the
 * activity's injected fields and returns the same activity.
 */
package br.com.fendelin.ui.policy.support.claim.feedback.di;

import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.policy.support.claim.feedback.ClaimFeedbackActivity;

import dagger.Subcomponent;

@Subcomponent(modules = ClaimFeedbackModule.class)
@ActivityScope
public interface ClaimFeedbackComponent {

    ClaimFeedbackActivity inject(ClaimFeedbackActivity claimFeedbackActivity);

}
