/*
 * Subcomponent that fills an InspectionDialog's fields from InspectionDialogModule's bindings
 * under ActivityScope and returns the same dialog.
 */
package br.com.fendelin.inspection.presentation.warning.di;

import br.com.fendelin.inspection.presentation.warning.InspectionDialog;
import br.com.fendelin.shared.di.ActivityScope;

import dagger.Subcomponent;

@Subcomponent(modules = InspectionDialogModule.class)
@ActivityScope
public interface InspectionDialogComponent {
    InspectionDialog inject(InspectionDialog inspectionDialog);
}
