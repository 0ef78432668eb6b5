/*
 * Declares the activity-scoped Dagger subcomponent that builds its graph from
 * InspectionUploadActivityModule, injects InspectionUploadActivity, and creates the exit dialog
 * subcomponent as a child.
 */
package br.com.fendelin.inspection.presentation.upload.di;

import br.com.fendelin.inspection.presentation.exit.di.InspectionExitDialogComponent;
import br.com.fendelin.inspection.presentation.exit.di.InspectionExitDialogModule;
import br.com.fendelin.inspection.presentation.upload.InspectionUploadActivity;
import br.com.fendelin.shared.di.ActivityScope;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = InspectionUploadActivityModule.class)
public interface InspectionUploadActivityComponent {

    /**
     * The child subcomponent can use this component's bindings, including the activity-scoped
     * ones.
     */
    InspectionExitDialogComponent plus(InspectionExitDialogModule module);

    InspectionUploadActivity inject(InspectionUploadActivity activity);

}
