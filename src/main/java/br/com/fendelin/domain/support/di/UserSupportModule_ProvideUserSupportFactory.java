/*
 * Supplies UserSupport. Each get pulls the Application and the interactor from their providers and
 * passes them to the module's static provider, whose constructor call installs the Helpshift SDK.
 */
package br.com.fendelin.domain.support.di;

import android.app.Application;

import br.com.fendelin.domain.support.UserSupport;
import br.com.fendelin.domain.support.UserSupportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSupportModule_ProvideUserSupportFactory
        implements Factory<UserSupport> {
    private final UserSupportModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<UserSupportContract.Interactor> interactorProvider;

    public UserSupportModule_ProvideUserSupportFactory(
            UserSupportModule module,
            Provider<Application> applicationProvider,
            Provider<UserSupportContract.Interactor> interactorProvider) {
        // These null checks only fire when assertions are enabled.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public UserSupport get() {
        // Builds a new UserSupport, and so runs SDK install again, on every call, because this
        // factory keeps no instance of its own. The singleton behaviour has to come from whatever
        // holds this factory.
        return Preconditions.checkNotNull(
                UserSupportModule.provideUserSupport(
                        applicationProvider.get(), interactorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that gives the same factory as the constructor.
     */
    public static Factory<UserSupport> create(
            UserSupportModule module,
            Provider<Application> applicationProvider,
            Provider<UserSupportContract.Interactor> interactorProvider) {
        return new UserSupportModule_ProvideUserSupportFactory(
                module, applicationProvider, interactorProvider);
    }
}
