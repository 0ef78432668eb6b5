/*
 * Contract for creating an InspectionComponent from a module, getting the current one, and
 * releasing it.
 */
package br.com.fendelin.inspection.di;

import br.com.fendelin.inspection.domain.di.InspectionComponent;
import br.com.fendelin.inspection.domain.di.InspectionModule;

public interface InspectionComponentCreator {

    /**
     * Releases the current InspectionComponent.
     */
    void releaseInspectionComponent();

    InspectionComponent getInspectionComponent();

    InspectionComponent plus(InspectionModule inspectionModule);
}
