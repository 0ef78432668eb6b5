/*
 * Supplies the support repository. On each get it takes preferences, an assets reader and Gson
 * from their providers and passes them to the module's static provider, which builds a
 * UserSupportRepositoryImpl.
 */
package br.com.fendelin.domain.support.di;

import br.com.fendelin.data.repository.support.UserSupportRepository;
import br.com.fendelin.util.AssetsReader;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSupportModule_ProvideUserSupportRepositoryFactory
        implements Factory<UserSupportRepository> {
    private final UserSupportModule module;

    private final Provider<RxSharedPreferences> preferencesProvider;

    private final Provider<AssetsReader> readerProvider;

    private final Provider<Gson> gsonProvider;

    public UserSupportModule_ProvideUserSupportRepositoryFactory(
            UserSupportModule module,
            Provider<RxSharedPreferences> preferencesProvider,
            Provider<AssetsReader> readerProvider,
            Provider<Gson> gsonProvider) {
        // The asserts reject null providers only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert readerProvider != null;
        this.readerProvider = readerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public UserSupportRepository get() {
        // The providers are called in argument order, preferences, then reader, then Gson, on
        // every get. Each call returns a new repository, and a null result throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                UserSupportModule.provideUserSupportRepository(
                        preferencesProvider.get(), readerProvider.get(), gsonProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that gives the same factory as the constructor with the same four
     * arguments.
     */
    public static Factory<UserSupportRepository> create(
            UserSupportModule module,
            Provider<RxSharedPreferences> preferencesProvider,
            Provider<AssetsReader> readerProvider,
            Provider<Gson> gsonProvider) {
        return new UserSupportModule_ProvideUserSupportRepositoryFactory(
                module, preferencesProvider, readerProvider, gsonProvider);
    }
}
