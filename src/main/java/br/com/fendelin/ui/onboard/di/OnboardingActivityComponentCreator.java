/*
 * Exposes creation of the activity-scoped onboarding subcomponent from a supplied module instance.
 */
package br.com.fendelin.ui.onboard.di;

public interface OnboardingActivityComponentCreator {
  OnboardingActivityComponent plus(OnboardingActivityModule module);
}
