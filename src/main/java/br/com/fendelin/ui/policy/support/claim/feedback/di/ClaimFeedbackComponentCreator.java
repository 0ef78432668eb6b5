/*
 * Implemented by the application context, which the activity casts to this type to get a feedback
 * subcomponent for its module.
 */
package br.com.fendelin.ui.policy.support.claim.feedback.di;

public interface ClaimFeedbackComponentCreator {

    ClaimFeedbackComponent plus(ClaimFeedbackModule module);
}
