/*
 * Supplies the picture screen's bindings: an interactor that wraps the online repository, a
 * tracker built from Resources and analytics, and a PictureMapper. The interactor and tracker are
 * ActivityScope, so each component shares one instance of each, while the mapper is unscoped and
 * built anew for every request. The view passed to the constructor is kept for the presenter
 * factory.
 */
package br.com.fendelin.inspection.presentation.picture.di;

import android.content.res.Resources;

import br.com.fendelin.inspection.data.repository.interfaces.OnlineInspectionRepository;
import br.com.fendelin.inspection.domain.picture.InspectionPictureContract;
import br.com.fendelin.inspection.domain.picture.InspectionPictureInteractorImpl;
import br.com.fendelin.inspection.domain.picture.InspectionPictureTracker;
import br.com.fendelin.inspection.presentation.model.PictureMapper;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import dagger.Module;
import dagger.Provides;

@Module
public class InspectionPictureActivityModule {

    /**
     * The presenter factory reads this field directly and hands it to the presenter, so it must be
     * the screen's view; only the constructor sets it.
     */
    InspectionPictureContract.IView view;

    public InspectionPictureActivityModule(InspectionPictureContract.IView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    static InspectionPictureContract.IInteractor provideInspectionPictureInteractor(OnlineInspectionRepository repository) {
        return new InspectionPictureInteractorImpl(repository);
    }

    @Provides
    static PictureMapper providePictureMapper() {
        return new PictureMapper();
    }


    @Provides
    @ActivityScope
    static InspectionPictureContract.ITracker provideInspectionPictureTracker(Resources resource, IAnalytics analytics) {
        return new InspectionPictureTracker(resource, analytics);
    }

}
