/*
 * Declares an activity-scoped Dagger subcomponent that takes its bindings from
 * InspectionStatusViewModule and fills the injectable members of an InspectionStatusView.
 */
package br.com.fendelin.inspection.presentation.widget.status.di;

import br.com.fendelin.inspection.presentation.widget.status.InspectionStatusView;
import br.com.fendelin.shared.di.ActivityScope;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = {InspectionStatusViewModule.class})
public interface InspectionStatusViewComponent{

    // Injects into the given view and returns it.
    InspectionStatusView inject(InspectionStatusView view);


}
