/*
 * Factory for the InviteRepository binding. On each get it resolves Resources and UserRepository
 * from their providers and passes them to the static InviteModule.provideInviteRepository, which
 * builds an InviteRepositoryImpl. Nothing is cached here, so every get yields a new repository.
 */
package br.com.fendelin.ui.invite.di;

import android.content.res.Resources;

import br.com.fendelin.data.repository.invite.InviteRepository;
import br.com.fendelin.repository.interfaces.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteModule_ProvideInviteRepositoryFactory implements Factory<InviteRepository> {

    private final InviteModule module;
    private final Provider<Resources> resourcesProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public InviteModule_ProvideInviteRepositoryFactory(InviteModule module,
                                                       Provider<Resources> resourcesProvider,
                                                       Provider<UserRepository> userRepositoryProvider) {
        // Assertions are active only with the JVM's assertion flag. Without it, null providers are
        // accepted here and fail on the first get.
        assert module != null;
        this.module = module;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public InviteRepository get() {
        InviteRepository provided = InviteModule.provideInviteRepository(
                resourcesProvider.get(),
                userRepositoryProvider.get());
        // Throws NullPointerException with this message if the module method returns null.
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InviteRepository> create(InviteModule module,
                                                   Provider<Resources> resourcesProvider,
                                                   Provider<UserRepository> userRepositoryProvider) {
        return new InviteModule_ProvideInviteRepositoryFactory(module,
                resourcesProvider,
                userRepositoryProvider);
    }
}
