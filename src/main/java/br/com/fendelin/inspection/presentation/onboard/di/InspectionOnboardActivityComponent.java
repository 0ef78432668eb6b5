/*
 * Activity-scoped subgraph, built from InspectionOnboardActivityModule, that fills the onboarding
 * activity's presenter.
 */
package br.com.fendelin.inspection.presentation.onboard.di;

import br.com.fendelin.inspection.presentation.onboard.InspectionOnboardActivity;
import br.com.fendelin.shared.di.ActivityScope;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = {InspectionOnboardActivityModule.class})
public interface InspectionOnboardActivityComponent {

  InspectionOnboardActivity inject(InspectionOnboardActivity activity);
}
