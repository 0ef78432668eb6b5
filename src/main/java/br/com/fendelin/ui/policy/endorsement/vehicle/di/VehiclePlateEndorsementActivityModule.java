/*
 * Dagger module that builds the endorsement object graph from the launch extra. Retrofit creates
 * the service, and the service feeds a repository bound to the extra's policy number. The
 * repository feeds the interactor, and the interactor, the tracker and two named schedulers build
 * the presenter. Every binding is activity-scoped, so one activity component shares one instance
 * of each.
 */
package br.com.fendelin.ui.policy.endorsement.vehicle.di;

import android.content.res.Resources;

import br.com.fendelin.data.repository.policy.endorsement.remote.service.VehicleEndorsementService;
import br.com.fendelin.data.repository.policy.endorsement.vehicle.VehicleEndorsementRepository;
import br.com.fendelin.data.repository.policy.endorsement.vehicle.VehicleEndorsementRepositoryImpl;
import br.com.fendelin.domain.policy.endorsement.vehicle.VehicleEndorsementInteractor;
import br.com.fendelin.domain.policy.endorsement.vehicle.VehicleEndorsementTracker;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.policy.endorsement.vehicle.VehiclePlateEndorsementContract;
import br.com.fendelin.ui.policy.endorsement.vehicle.VehiclePlateEndorsementPresenter;
import br.com.fendelin.ui.policy.endorsement.vehicle.formatter.LicensePlateFormatter;
import br.com.fendelin.ui.policy.endorsement.vehicle.model.VehicleEndorsementExtra;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;

import javax.inject.Named;

import retrofit2.Retrofit;

@Module
public class VehiclePlateEndorsementActivityModule {

    /**
     * Set once through the constructor and read by provideRepository and provideTracker. A null
     * extra makes those providers throw when they run.
     */
    private VehicleEndorsementExtra extra;

    public VehiclePlateEndorsementActivityModule(VehicleEndorsementExtra vehicleEndorsementExtra) {
        this.extra = vehicleEndorsementExtra;
    }

    @Provides
    @ActivityScope
    public VehicleEndorsementService provideVehicleService(Retrofit retrofit) {
        // Retrofit builds the service implementation from the interface's annotations.
        return retrofit.create(VehicleEndorsementService.class);
    }

    @Provides
    @ActivityScope
    public VehicleEndorsementRepository provideRepository(VehicleEndorsementService vehicleEndorsementService) {
        // The repository is tied to the policy number from the launch extra, so every call it
        // makes targets that one policy.
        return new VehicleEndorsementRepositoryImpl(extra.policyNumber(), vehicleEndorsementService);
    }

    @Provides
    @ActivityScope
    public VehiclePlateEndorsementContract.ITracker provideTracker(Resources resources, IAnalytics analytics) {
        // The tracker receives the whole extra, as well as the resources and analytics.
        return new VehicleEndorsementTracker(resources, analytics, extra);
    }

    @Provides
    @ActivityScope
    public VehiclePlateEndorsementContract.IInteractor provideInteractor(VehicleEndorsementRepository repository) {
        return new VehicleEndorsementInteractor(repository);
    }

    @Provides
    @ActivityScope
    public LicensePlateFormatter provideLicensePlateFormatter() {
        // No dependencies are needed; with activity scope the edit fragment and any other user
        // share one formatter per component.
        return new LicensePlateFormatter();
    }

    @Provides
    @ActivityScope
    public VehiclePlateEndorsementContract.IPresenter providePresenter(VehiclePlateEndorsementContract.IInteractor iInteractor,
                                                                VehiclePlateEndorsementContract.ITracker tracker,
                                                                @Named("IOScheduler") Scheduler ioScheduler,
                                                                @Named("ComputationScheduler") Scheduler computationScheduler) {
        return new VehiclePlateEndorsementPresenter(iInteractor, tracker, ioScheduler, computationScheduler);
    }

}
