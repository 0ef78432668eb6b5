/*
 * Dagger module that binds each repository interface to its implementation and takes the services
 * from the included RemoteModule. Every provider is @Singleton, so one instance per component is
 * shared. Repositories depend on each other: AuthRepository needs NotificationRepository, and
 * UserRepository needs AuthRepository, so Dagger builds the notification and auth repositories
 * before the user one. Four providers are static and two are instance methods; the instance
 * methods need a RepoModule object when the graph is built.
 */
package br.com.fendelin.repository;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import br.com.fendelin.repository.interfaces.AuthRepository;
import br.com.fendelin.repository.interfaces.FriendsRepository;
import br.com.fendelin.repository.interfaces.ImagesRepository;
import br.com.fendelin.repository.interfaces.NotificationRepository;
import br.com.fendelin.repository.interfaces.UploadRepository;
import br.com.fendelin.repository.interfaces.UserRepository;
import br.com.fendelin.repository.remote.RemoteModule;
import br.com.fendelin.repository.remote.service.AuthService;
import br.com.fendelin.repository.remote.service.FriendsService;
import br.com.fendelin.repository.remote.service.ImagesService;
import br.com.fendelin.repository.remote.service.UploadService;
import br.com.fendelin.repository.remote.service.UserService;
import br.com.fendelin.shared.AuthProvider;
import br.com.fendelin.shared.cache.SessionData;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        includes = {
                RemoteModule.class
        }
)
public class RepoModule {

    @Provides
    @Singleton
    static AuthRepository provideAuthRepository(AuthService authService, AuthProvider authProvider, NotificationRepository notificationRepository) {
        return new AuthRepositoryImpl(authService, authProvider, notificationRepository);
    }

    @Provides
    @Singleton
    static FriendsRepository provideFriendsRepository(FriendsService friendsService) {
        return new FriendsRepositoryImpl(friendsService);
    }

    @Provides
    @Singleton
    static UploadRepository provideUploadRepository(UploadService uploadService) {
        return new UploadRepositoryImpl(uploadService);
    }

    @Provides
    @Singleton
    static ImagesRepository provideImagesRepository(ImagesService imagesService) {
        return new ImagesRepositoryImpl(imagesService);
    }

    @Provides
    @Singleton
    public NotificationRepository provideNotificationRepository(SharedPreferences preferences) {
        return new NotificationRepositoryImpl(preferences);
    }

    @Provides
    @Singleton
    public UserRepository provideUserRepository(@NonNull UserService userService,
                                                @NonNull SessionData sessionData,
                                                @NonNull AuthRepository authRepository) {
        return new UserRepositoryImpl(userService, sessionData, authRepository);
    }
}
