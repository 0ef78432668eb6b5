/*
 * Single-method contract that builds an InspectionStatusViewComponent from the
 * InspectionStatusViewModule passed in.
 */
package br.com.fendelin.inspection.di;

import br.com.fendelin.inspection.presentation.widget.status.di.InspectionStatusViewComponent;
import br.com.fendelin.inspection.presentation.widget.status.di.InspectionStatusViewModule;

public interface InspectionStatusViewComponentCreator {

    InspectionStatusViewComponent plus(InspectionStatusViewModule inspectionStatusViewModule);

}
