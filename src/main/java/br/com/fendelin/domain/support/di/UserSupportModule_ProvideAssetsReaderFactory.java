/*
 * Supplies an AssetsReader by passing the Context from contextProvider to the module's static
 * provider, and builds a new reader on every get.
 */
package br.com.fendelin.domain.support.di;

import android.content.Context;

import br.com.fendelin.util.AssetsReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSupportModule_ProvideAssetsReaderFactory
        implements Factory<AssetsReader> {
    private final UserSupportModule module;

    private final Provider<Context> contextProvider;

    public UserSupportModule_ProvideAssetsReaderFactory(
            UserSupportModule module, Provider<Context> contextProvider) {
        // These asserts reject null arguments only when the JVM runs with assertions enabled.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public AssetsReader get() {
        // The context is fetched at each get, not at construction. A null result throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                UserSupportModule.provideAssetsReader(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AssetsReader> create(
            UserSupportModule module, Provider<Context> contextProvider) {
        return new UserSupportModule_ProvideAssetsReaderFactory(module, contextProvider);
    }
}
