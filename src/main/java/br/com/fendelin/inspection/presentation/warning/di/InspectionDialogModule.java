/*
 * Holds the dialog view handed in by InspectionDialog and supplies the tracker, built from
 * Resources and IAnalytics, as one instance per ActivityScope component.
 */
package br.com.fendelin.inspection.presentation.warning.di;

import android.content.res.Resources;

import br.com.fendelin.inspection.domain.warning.InspectionDialogContract;
import br.com.fendelin.inspection.domain.warning.InspectionDialogTracker;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import dagger.Provides;

@dagger.Module
public class InspectionDialogModule {

    /**
     * Package-visible so the presenter factory in this package can pass it to the presenter.
     */
    InspectionDialogContract.IView view;

    public InspectionDialogModule(InspectionDialogContract.IView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    static InspectionDialogContract.ITracker provideTracker(Resources resources, IAnalytics analytics) {
        return new InspectionDialogTracker(resources, analytics);
    }
}
