/*
 * Dagger module that binds the password-change tracker contract to a PasswordChangeTracker built
 * from app resources and the analytics service.
 */
package br.com.fendelin.ui.password.change.di;

import android.content.res.Resources;

import br.com.fendelin.domain.tracking.tracker.password.change.PasswordChangeTracker;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.password.change.PasswordChangeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PasswordChangeActivityModule {
    @ActivityScope @Provides
    static PasswordChangeContract.ITracker providePasswordChangeTracker(Resources resources, IAnalytics analytics) {
        return new PasswordChangeTracker(resources, analytics);
    }
}
