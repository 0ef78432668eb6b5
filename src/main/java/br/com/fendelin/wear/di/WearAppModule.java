package br.com.fendelin.wear.di;

import android.app.Application;
import android.content.Context;

import br.com.fendelin.wear.data.repository.WearDataRepositoryImpl;
import br.com.fendelin.wear.data.repository.interfaces.WearDataRepository;
import br.com.fendelin.wear.domain.launch.AppLauncherContract;
import br.com.fendelin.wear.domain.launch.AppLauncherInteractor;
import br.com.fendelin.wear.presentation.images.WearImagesProvider;

import com.patloew.rxwear.RxWear;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class WearAppModule {

    private final Application application;

    public WearAppModule(Application application) {
        this.application = application;
    }

    @Named("Application")
    @Provides
    @Singleton
    public Context providesContext() {
        return application;
    }

    @Provides
    @Singleton
    public RxWear provideRxWear(@Named("Application") Context context) {
        // Uses getApplicationContext so RxWear keeps the application context, not whatever Context
        // is bound.
        return new RxWear(context.getApplicationContext());
    }

    @Provides
    @Singleton
    public WearDataRepository providesWearDataRepository(RxWear rxWear) {
        return new WearDataRepositoryImpl(rxWear);
    }

    /**
     * Unscoped, so each injection gets a new WearImagesProvider.
     */
    @Provides
    public WearImagesProvider provideWearImagesProvider(WearDataRepository wearDataRepository) {
        return new WearImagesProvider(wearDataRepository);
    }

    @Provides
    @Singleton
    public AppLauncherContract.IInteractor provideAppLauncherInteractor(WearDataRepository wearDataRepository) {
        return new AppLauncherInteractor(wearDataRepository);
    }

    @Singleton
    @Named("Main")
    @Provides
    public Scheduler provideMainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Singleton
    @Named("IO")
    @Provides
    public Scheduler provideIoScheduler() {
        return Schedulers.io();
    }
}
