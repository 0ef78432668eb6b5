/*
 * Dagger module that builds an activity-scoped RxPermissions from the Activity given at
 * construction and wraps it in PermissionRepositoryImpl.
 */
package br.com.fendelin.shared.data.repository.permission;

import android.app.Activity;
import android.support.annotation.NonNull;

import br.com.fendelin.shared.di.ActivityScope;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

@Module
public class PermissionRepositoryModule {

    private Activity activity;

    public PermissionRepositoryModule(@NonNull Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    public RxPermissions provideRxPermissions() {
        return new RxPermissions(activity);
    }

    @ActivityScope
    @Provides
    static PermissionRepository providePermissionRepository(@NonNull RxPermissions rxPermissions) {
        return new PermissionRepositoryImpl(rxPermissions);
    }

}
