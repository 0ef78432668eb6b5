/*
 * Supplies the support interactor by wrapping a repository, taken from repositoryProvider, in a
 * new UserSupportInteractor on every get.
 */
package br.com.fendelin.domain.support.di;

import br.com.fendelin.data.repository.support.UserSupportRepository;
import br.com.fendelin.domain.support.UserSupportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSupportModule_ProvideUserSupportInteractorFactory
        implements Factory<UserSupportContract.Interactor> {
    private final UserSupportModule module;

    private final Provider<UserSupportRepository> repositoryProvider;

    public UserSupportModule_ProvideUserSupportInteractorFactory(
            UserSupportModule module, Provider<UserSupportRepository> repositoryProvider) {
        // These null checks only apply when assertions are enabled.
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public UserSupportContract.Interactor get() {
        // The repository is requested at each call. A null from the provider method throws
        // NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                UserSupportModule.provideUserSupportInteractor(repositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserSupportContract.Interactor> create(
            UserSupportModule module, Provider<UserSupportRepository> repositoryProvider) {
        return new UserSupportModule_ProvideUserSupportInteractorFactory(
                module, repositoryProvider);
    }
}
