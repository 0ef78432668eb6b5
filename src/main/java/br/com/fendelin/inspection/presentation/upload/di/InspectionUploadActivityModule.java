/*
 * Supplies the upload screen's tracker, interactor and presenter, each kept as one instance per
 * activity scope. The only state is the view given to the constructor. Every presenter built here
 * receives that view, so the module must be created with the activity's view before the component
 * is built. The presenter binding depends on the interactor and tracker bindings declared here. It
 * also needs two named schedulers and the repository, resources and analytics, which this module
 * does not bind.
 */
package br.com.fendelin.inspection.presentation.upload.di;

import android.content.res.Resources;

import br.com.fendelin.inspection.data.repository.interfaces.OnlineInspectionRepository;
import br.com.fendelin.inspection.domain.questionnaire.InspectionUploadContract;
import br.com.fendelin.inspection.domain.questionnaire.InspectionUploadInteractor;
import br.com.fendelin.inspection.domain.questionnaire.InspectionUploadTracker;
import br.com.fendelin.inspection.presentation.upload.InspectionUploadPresenter;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;

import javax.inject.Named;

@Module
public class InspectionUploadActivityModule {

    /**
     * Set once by the constructor and passed unchanged to the presenter.
     */
    private InspectionUploadContract.IView view;

    public InspectionUploadActivityModule(InspectionUploadContract.IView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public InspectionUploadContract.ITracker provideInspectionUploadTracker(Resources res, IAnalytics analytics) {
        return new InspectionUploadTracker(res, analytics);
    }

    @ActivityScope
    @Provides
    public InspectionUploadContract.IPresenter provideInspectionUploadPresenter(InspectionUploadContract.IInteractor interactor, InspectionUploadContract.ITracker tracker,
                                                                                @Named("MainScheduler") Scheduler mainScheduler,
                                                                                @Named("IOScheduler") Scheduler ioScheduler) {
        // The arguments follow the presenter constructor's order: view, interactor, tracker, main
        // scheduler, then IO scheduler.
        return new InspectionUploadPresenter(this.view, interactor, tracker, mainScheduler, ioScheduler);
    }

    @ActivityScope
    @Provides
    public InspectionUploadContract.IInteractor provideInspectionUploadInteractor(OnlineInspectionRepository repository) {
        return new InspectionUploadInteractor(repository);
    }

}
