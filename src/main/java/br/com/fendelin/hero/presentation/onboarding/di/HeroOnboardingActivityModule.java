/*
 * Dagger module that wires the onboarding screen's presenter, interactor and tracker, each kept
 * once per activity-scoped component. The view passed to the constructor is the module's only
 * state and goes into the presenter, so one module instance belongs to one view. Dagger builds the
 * tracker and interactor first and feeds them, with two named schedulers, into the presenter
 * provider. The repositories, validator, resources, analytics and schedulers must be bound
 * elsewhere in the graph.
 */
package br.com.fendelin.hero.presentation.onboarding.di;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import br.com.fendelin.hero.data.repository.interfaces.GeolocationRepository;
import br.com.fendelin.hero.data.repository.interfaces.HeroRepository;
import br.com.fendelin.hero.data.repository.interfaces.HeroSettingsRepository;
import br.com.fendelin.hero.domain.onboarding.HeroOnboardingContract;
import br.com.fendelin.hero.domain.onboarding.HeroOnboardingInteractor;
import br.com.fendelin.hero.domain.onboarding.HeroOnboardingTracker;
import br.com.fendelin.hero.presentation.onboarding.HeroOnboardingPresenter;
import br.com.fendelin.repository.interfaces.UserRepository;
import br.com.fendelin.shared.data.repository.permission.PermissionRepository;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.presentation.phone.PhoneValidator;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;

import javax.inject.Named;

@Module
@ActivityScope
public class HeroOnboardingActivityModule {

    /**
     * Set once in the constructor and not changed by anything in this class; the presenter built
     * below receives it.
     */
    private HeroOnboardingContract.IView view;

    public HeroOnboardingActivityModule(@NonNull HeroOnboardingContract.IView view) {
        this.view = view;
    }

    /**
     * The presenter receives the interactor and tracker built by the two methods below, plus
     * schedulers qualified as MainScheduler and IOScheduler; a scheduler bound under any other
     * name will not match these parameters.
     */
    @Provides
    @ActivityScope
    public HeroOnboardingContract.IPresenter provideOnboardingPresenter(@NonNull HeroOnboardingContract.IInteractor interactor,
                                                                        @NonNull HeroOnboardingContract.ITracker tracker,
                                                                        @NonNull @Named("MainScheduler") Scheduler mainScheduler,
                                                                        @NonNull @Named("IOScheduler") Scheduler ioScheduler) {
        return new HeroOnboardingPresenter(view, interactor, tracker, mainScheduler, ioScheduler);
    }

    /**
     * Being activity-scoped, the interactor handed to the presenter is the same instance any other
     * consumer in this component receives.
     */
    @Provides
    @ActivityScope
    public HeroOnboardingContract.IInteractor provideOnboardingInteractor(@NonNull HeroRepository heroRepository,
                                                                          @NonNull UserRepository userRepository,
                                                                          @NonNull HeroSettingsRepository heroSettingsRepository,
                                                                          @NonNull PermissionRepository permissionRepository,
                                                                          @NonNull GeolocationRepository geolocation,
                                                                          @NonNull PhoneValidator phoneValidator) {
        return new HeroOnboardingInteractor(heroRepository, userRepository, heroSettingsRepository, permissionRepository, geolocation,
                phoneValidator);
    }

    /**
     * Pairs Resources with the analytics service into the tracker that the presenter above is
     * given.
     */
    @Provides
    @ActivityScope
    public HeroOnboardingContract.ITracker provideOnboardingTracker(
            @NonNull Resources resources,
            @NonNull IAnalytics tracker) {
        return new HeroOnboardingTracker(resources, tracker);
    }
}
