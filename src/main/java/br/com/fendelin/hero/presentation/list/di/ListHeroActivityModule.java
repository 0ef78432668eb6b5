/*
 * Dagger module for the hero list screen: supplies the interactor and the tracker, one instance
 * each per activity scope, built from bindings provided elsewhere in the graph. The IView given to
 * the constructor is kept in view, which the presenter factory reads when it builds
 * ListHeroActivityPresenter. The provides methods are static, so Dagger can call them without
 * touching the module instance.
 */
package br.com.fendelin.hero.presentation.list.di;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import br.com.fendelin.hero.data.repository.interfaces.GeolocationRepository;
import br.com.fendelin.hero.data.repository.interfaces.HeroRepository;
import br.com.fendelin.hero.data.repository.mapper.HeroMapper;
import br.com.fendelin.hero.domain.list.ListHeroContract;
import br.com.fendelin.hero.domain.list.ListHeroInteractor;
import br.com.fendelin.hero.domain.list.ListHeroTracker;
import br.com.fendelin.repository.interfaces.UserRepository;
import br.com.fendelin.shared.data.repository.permission.PermissionRepository;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import dagger.Module;
import dagger.Provides;

@Module
public class ListHeroActivityModule {

    /**
     * Package-private so the factories in this package can read it directly.
     */
    @NonNull
    final ListHeroContract.IView view;

    public ListHeroActivityModule(@NonNull ListHeroContract.IView view) {
        this.view = view;
    }

    /**
     * Wraps the five data-layer dependencies in a ListHeroInteractor.
     */
    @ActivityScope
    @Provides
    static ListHeroContract.IInteractor provideHeroActivityInteractor(@NonNull HeroRepository heroRepository,
                                                                      @NonNull UserRepository userRepository,
                                                                      @NonNull PermissionRepository permissionRepository,
                                                                      @NonNull GeolocationRepository geolocationRepository,
                                                                      @NonNull HeroMapper heroMapper) {
        return new ListHeroInteractor(heroRepository, userRepository, permissionRepository, geolocationRepository, heroMapper);
    }

    /**
     * Resources and IAnalytics must both be bound in the enclosing graph for this to resolve.
     */
    @ActivityScope
    @Provides
    static ListHeroContract.ITracker provideHeroActivityTracker(@NonNull Resources res, @NonNull IAnalytics analytics) {
        return new ListHeroTracker(res, analytics);
    }
}
