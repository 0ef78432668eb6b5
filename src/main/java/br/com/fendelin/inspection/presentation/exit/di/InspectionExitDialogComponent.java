/*
 * Dagger subcomponent in activity scope that injects the exit dialog using
 * InspectionExitDialogModule's bindings; the host activity creates it through plus.
 */
package br.com.fendelin.inspection.presentation.exit.di;

import br.com.fendelin.inspection.presentation.exit.InspectionExitDialog;
import br.com.fendelin.shared.di.ActivityScope;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = InspectionExitDialogModule.class)
public interface InspectionExitDialogComponent {
    InspectionExitDialog inject(InspectionExitDialog dialog);
}
