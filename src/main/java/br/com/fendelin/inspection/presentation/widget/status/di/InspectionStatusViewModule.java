/*
 * Supplies the inspection status widget's tracker, repository and interactor, and carries the view
 * and policy that the presenter factory reads straight from this module's fields. The chain runs
 * from SharedPreferences to the repository, and from the repository to the interactor. Each
 * binding is activity-scoped, so one subcomponent shares a single instance of each.
 */
package br.com.fendelin.inspection.presentation.widget.status.di;

import android.content.SharedPreferences;
import android.content.res.Resources;

import br.com.fendelin.inspection.data.repository.InspectionStatusRepositoryImpl;
import br.com.fendelin.inspection.data.repository.interfaces.InspectionStatusRepository;
import br.com.fendelin.inspection.domain.status.InspectionStatusContract;
import br.com.fendelin.inspection.domain.status.InspectionStatusInteractor;
import br.com.fendelin.inspection.domain.status.InspectionStatusTracker;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.model.PolicyVO;

import dagger.Provides;

@dagger.Module
public class InspectionStatusViewModule {

    /**
     * Package-visible so InspectionStatusViewModule_ProvideInspectionStatusPresenterFactory can
     * pass it to the presenter.
     */
    PolicyVO policy;
    InspectionStatusContract.IView view;

    /**
     * Both arguments must be set before the graph is built, because the presenter factory reads
     * these fields on every get().
     */
    public InspectionStatusViewModule(InspectionStatusContract.IView view, PolicyVO policyVO) {
        this.view = view;
        this.policy = policyVO;
    }

    /**
     * Static providers let Dagger call them without a module instance; the tracker gets its
     * Resources and IAnalytics from the enclosing graph.
     */
    @Provides @ActivityScope
    static InspectionStatusContract.ITracker provideInspectionTracker(Resources resources, IAnalytics analytics) {
        return new InspectionStatusTracker(resources, analytics);
    }

    @Provides @ActivityScope
    static InspectionStatusRepository provideInspectionStatusRepository(SharedPreferences sharedPreferences) {
        return new InspectionStatusRepositoryImpl(sharedPreferences);
    }

    @Provides @ActivityScope
    static InspectionStatusContract.IInteractor provideInspectionStatusInteractor(InspectionStatusRepository repository) {
        return new InspectionStatusInteractor(repository);
    }

}
