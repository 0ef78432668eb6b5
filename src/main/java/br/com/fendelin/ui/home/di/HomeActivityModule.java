/*
 * Supplies home-activity bindings: it holds the view passed in at construction, which the
 * presenter factory reads, and provides an activity-scoped HomeContract.ITracker built from
 * Resources and IAnalytics.
 */
package br.com.fendelin.ui.home.di;

import android.content.res.Resources;

import br.com.fendelin.domain.tracking.tracker.home.HomeTracker;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.home.HomeContract;

import dagger.Module;
import dagger.Provides;

import io.reactivex.annotations.NonNull;

@Module
public class HomeActivityModule {

    final HomeContract.IView view;

    public HomeActivityModule(@NonNull HomeContract.IView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    static HomeContract.ITracker provideHomeTracker(@NonNull Resources resources, @NonNull IAnalytics analytics) {
        return new HomeTracker(resources, analytics);
    }

}
