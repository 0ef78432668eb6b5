/*
 * Supplies an AppShare that wraps the module's Activity and builds a fresh instance on every get
 * call. The non-null check cannot trip because the value comes straight from new.
 */
package br.com.fendelin.ui.invite.di;

import br.com.fendelin.ui.util.AppShare;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteModule_ProvideAppShareInfoFactory implements Factory<AppShare> {

    private final InviteModule module;

    public InviteModule_ProvideAppShareInfoFactory(InviteModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AppShare get() {
        AppShare provided = new AppShare(module.activity);
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppShare> create(InviteModule module) {
        return new InviteModule_ProvideAppShareInfoFactory(module);
    }
}
