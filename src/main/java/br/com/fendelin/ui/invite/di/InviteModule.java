/*
 * Dagger module for the invite screen that holds the view and Activity given at construction and
 * binds the tracker, interactor and repository. The provide methods are static and marked
 * @ActivityScope, so within one subcomponent each binding is built once and shared. The repository
 * is built from Resources and the user repository. It is then passed with AppInstalledInfo,
 * AuthProvider and the user repository into the interactor. The tracker combines Resources with
 * analytics.
 */
package br.com.fendelin.ui.invite.di;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;

import br.com.fendelin.data.repository.invite.InviteRepository;
import br.com.fendelin.data.repository.invite.InviteRepositoryImpl;
import br.com.fendelin.domain.invite.InviteContract;
import br.com.fendelin.domain.invite.InviteInteractor;
import br.com.fendelin.domain.invite.InviteTracker;
import br.com.fendelin.repository.interfaces.UserRepository;
import br.com.fendelin.shared.AuthProvider;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.util.AppInstalledInfo;

import dagger.Module;
import dagger.Provides;

@Module
public class InviteModule {

    /**
     * Package-private so the factories in this package can read them: the presenter factory reads
     * view, and the AppInstalledInfo and AppShare factories read activity.
     */
    InviteContract.IView view;
    Activity activity;

    public InviteModule(InviteContract.IView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    static InviteContract.ITracker provideInviteTracker(Resources resources,
                                               IAnalytics analytics) {
        return new InviteTracker(resources, analytics);
    }

    @Provides
    @ActivityScope
    static InviteContract.IInteractor provideInviteInteractor(@NonNull AppInstalledInfo appInstalledInfo,
                                                              @NonNull AuthProvider authProvider,
                                                              @NonNull InviteRepository repository,
                                                              @NonNull UserRepository userRepository) {
        return new InviteInteractor(appInstalledInfo, authProvider, repository, userRepository);
    }

    @Provides
    @ActivityScope
    static InviteRepository provideInviteRepository(@NonNull Resources resources,
                                                    @NonNull UserRepository userRepository) {
        return new InviteRepositoryImpl(resources, userRepository);
    }
}
