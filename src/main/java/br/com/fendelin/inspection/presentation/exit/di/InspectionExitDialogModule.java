/*
 * Dagger module holding the dialog as the presenter's view and binding the exit tracker to a new
 * InspectionExitTracker built from Resources and IAnalytics.
 */
package br.com.fendelin.inspection.presentation.exit.di;

import android.content.res.Resources;

import br.com.fendelin.inspection.domain.exit.InspectionExitContract;
import br.com.fendelin.inspection.domain.exit.InspectionExitTracker;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import dagger.Provides;

@dagger.Module
public class InspectionExitDialogModule {

    /**
     * Package-visible so the presenter factory in this package can read it and pass it to
     * InspectionExitPresenter.
     */
    InspectionExitContract.IView view;

    public InspectionExitDialogModule(InspectionExitContract.IView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    static InspectionExitContract.ITracker provideInspectionExitTracker(Resources resources, IAnalytics analytics) {
        return new InspectionExitTracker(resources, analytics);
    }
}
