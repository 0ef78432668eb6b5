/*
 * Factory for the invite interactor binding. It keeps one Provider per dependency. On each get it
 * pulls an AppInstalledInfo, AuthProvider, InviteRepository and UserRepository and passes them, in
 * that order, to the static InviteModule.provideInviteInteractor. Providers are resolved at get
 * time, not when the factory is created, so the dependencies are built only when an interactor is
 * requested.
 */
package br.com.fendelin.ui.invite.di;

import br.com.fendelin.data.repository.invite.InviteRepository;
import br.com.fendelin.domain.invite.InviteContract;
import br.com.fendelin.repository.interfaces.UserRepository;
import br.com.fendelin.shared.AuthProvider;
import br.com.fendelin.ui.util.AppInstalledInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteModule_ProvideInviteInteractorFactory implements Factory<InviteContract.IInteractor> {

    private final InviteModule module;
    private final Provider<AppInstalledInfo> infoProvider;
    private final Provider<AuthProvider> authProvider;
    private final Provider<InviteRepository> inviteRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public InviteModule_ProvideInviteInteractorFactory(InviteModule module,
                                                  Provider<AppInstalledInfo> infoProvider,
                                                  Provider<AuthProvider> authProvider,
                                                  Provider<InviteRepository> inviteRepositoryProvider,
                                                  Provider<UserRepository> userRepositoryProvider) {
        // Java assertions run only when the JVM enables them. With them off, a null argument is
        // stored silently and fails only when get first calls it.
        assert module != null;
        this.module = module;
        assert infoProvider != null;
        this.infoProvider = infoProvider;
        assert authProvider != null;
        this.authProvider = authProvider;
        assert inviteRepositoryProvider != null;
        this.inviteRepositoryProvider = inviteRepositoryProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public InviteContract.IInteractor get() {
        // The argument order must match provideInviteInteractor's parameter list. The repository
        // and userRepository come from separate providers, so whether they share instances depends
        // on how those providers are scoped.
        InviteContract.IInteractor provided = InviteModule.provideInviteInteractor(
                infoProvider.get(),
                authProvider.get(),
                inviteRepositoryProvider.get(),
                userRepositoryProvider.get());
        // Throws NullPointerException with this message if the module method returns null.
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that does the same as the constructor but gives callers the Factory
     * interface rather than the concrete type.
     */
    public static Factory<InviteContract.IInteractor> create(InviteModule module,
                                                             Provider<AppInstalledInfo> infoProvider,
                                                             Provider<AuthProvider> authProvider,
                                                             Provider<InviteRepository> inviteRepositoryProvider,
                                                             Provider<UserRepository> userRepositoryProvider) {
        return new InviteModule_ProvideInviteInteractorFactory(module,
                infoProvider,
                authProvider,
                inviteRepositoryProvider,
                userRepositoryProvider);
    }
}
