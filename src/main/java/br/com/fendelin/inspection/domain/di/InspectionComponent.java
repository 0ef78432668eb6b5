/*
 * Declares a Dagger subcomponent in the inspection scope, built from InspectionModule, that
 * creates the onboarding, upload and picture screen components. Each plus method takes that
 * screen's module and returns a child component that can also use the bindings available here.
 */
package br.com.fendelin.inspection.domain.di;

import br.com.fendelin.inspection.presentation.onboard.di.InspectionOnboardActivityComponent;
import br.com.fendelin.inspection.presentation.onboard.di.InspectionOnboardActivityModule;
import br.com.fendelin.inspection.presentation.picture.di.InspectionPictureActivityComponent;
import br.com.fendelin.inspection.presentation.picture.di.InspectionPictureActivityModule;
import br.com.fendelin.inspection.presentation.upload.di.InspectionUploadActivityComponent;
import br.com.fendelin.inspection.presentation.upload.di.InspectionUploadActivityModule;

import dagger.Subcomponent;

@InspectionScope
@Subcomponent(modules = InspectionModule.class)
public interface InspectionComponent {

    InspectionOnboardActivityComponent plus(InspectionOnboardActivityModule module);

    InspectionUploadActivityComponent plus(InspectionUploadActivityModule module);

    InspectionPictureActivityComponent plus(InspectionPictureActivityModule module);

}
