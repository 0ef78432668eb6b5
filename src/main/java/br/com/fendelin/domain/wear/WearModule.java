/*
 * Dagger module for the wear feature. It hands back the application and view it was built with,
 * and wires RxWear into WearRepositoryImpl. That repository, together with auth, policy, images
 * and an IO scheduler, feeds WearDataInteractor, which feeds WearDataPresenter alongside the
 * tracker. Every binding is @Singleton, so within one component each object is created once.
 */
package br.com.fendelin.domain.wear;

import android.content.Context;

import br.com.fendelin.data.repository.policy.PolicyRepository;
import br.com.fendelin.domain.auth.AuthInteractor;
import br.com.fendelin.domain.wear.data.WearDataInteractor;
import br.com.fendelin.domain.wear.data.repository.WearRepositoryImpl;
import br.com.fendelin.domain.wear.data.repository.interfaces.WearDataServiceListener;
import br.com.fendelin.domain.wear.data.repository.interfaces.WearRepository;
import br.com.fendelin.domain.wear.domain.WearContract;
import br.com.fendelin.domain.wear.domain.WearDataTracker;
import br.com.fendelin.domain.wear.presentation.WearDataPresenter;
import br.com.fendelin.repository.interfaces.ImagesRepository;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import com.patloew.rxwear.RxWear;

import dagger.Provides;

import io.reactivex.Scheduler;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class WearModule {

    /**
     * Stored at construction and returned by provideWearDataApplication. If it is null, that
     * binding's factory throws when asked for a value.
     */
    private WearContract.IApplication application;

    private WearContract.IView view;

    public WearModule(WearContract.IApplication application, WearContract.IView view) {
        this.application = application;
        this.view = view;
    }

    @Provides
    @Singleton
    public RxWear provideRxWear(@Named("Application") Context context) {
        // RxWear receives the application context of whatever context is bound as "Application".
        return new RxWear(context.getApplicationContext());
    }

    @Provides
    @Singleton
    public WearContract.IInteractor provideWearDataInteractor(WearRepository wearRepository,
                                          AuthInteractor authInteractor,
                                          PolicyRepository policyRepository,
                                          ImagesRepository imagesRepository,
                                          @Named("IOScheduler") Scheduler ioScheduler) {

        return new WearDataInteractor(wearRepository, authInteractor, policyRepository, imagesRepository, ioScheduler);
    }

    @Provides
    @Singleton
    public WearContract.IApplication provideWearDataApplication() {
        return application;
    }

    @Provides
    @Singleton
    public WearContract.ITracker provideWearDataTracker(IAnalytics analytics) {
        return new WearDataTracker(analytics);
    }

    @Provides
    @Singleton
    public WearContract.IPresenter provideWearDataPresenter(WearContract.IInteractor interactor, WearContract.ITracker tracker) {
        // The presenter gets the view passed to this module's constructor, not one taken from the
        // graph.
        return new WearDataPresenter(view, interactor, tracker);
    }

    @Provides
    @Singleton
    public WearRepository provideWearRepository(RxWear rxWear) {
        return new WearRepositoryImpl(rxWear);
    }

    @Provides
    @Singleton
    public WearDataServiceListener provideWearMessageListener(WearRepository wearRepository) {
        // The cast makes the listener and the repository the same singleton object. It holds only
        // while provideWearRepository returns a WearRepositoryImpl; any other type throws
        // ClassCastException here.
        return (WearRepositoryImpl) wearRepository;
    }
}
