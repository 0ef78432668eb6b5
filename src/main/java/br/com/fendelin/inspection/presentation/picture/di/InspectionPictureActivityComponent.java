/*
 * Dagger subcomponent for the picture screen, bound to ActivityScope, that injects the activity
 * from InspectionPictureActivityModule's bindings and can create the exit-dialog subcomponent,
 * which also sees those bindings.
 */
package br.com.fendelin.inspection.presentation.picture.di;

import br.com.fendelin.inspection.presentation.InspectionPictureActivity;
import br.com.fendelin.inspection.presentation.exit.di.InspectionExitDialogComponent;
import br.com.fendelin.inspection.presentation.exit.di.InspectionExitDialogModule;
import br.com.fendelin.shared.di.ActivityScope;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = InspectionPictureActivityModule.class)
public interface InspectionPictureActivityComponent {

    InspectionPictureActivity inject(InspectionPictureActivity activity);

    InspectionExitDialogComponent plus(InspectionExitDialogModule inspectionExitDialogModule);

}
