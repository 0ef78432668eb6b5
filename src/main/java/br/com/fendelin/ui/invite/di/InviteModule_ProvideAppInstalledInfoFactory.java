/*
 * Supplies an AppInstalledInfo that wraps the module's Activity and builds a new one on every get
 * call. The null check cannot fail after new and only enforces the binding's non-null contract.
 */
package br.com.fendelin.ui.invite.di;

import br.com.fendelin.ui.util.AppInstalledInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteModule_ProvideAppInstalledInfoFactory  implements Factory<AppInstalledInfo>  {

    private final InviteModule module;

    public InviteModule_ProvideAppInstalledInfoFactory(InviteModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AppInstalledInfo get() {
        AppInstalledInfo provided = new AppInstalledInfo(module.activity);
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppInstalledInfo> create(InviteModule module) {
        return new InviteModule_ProvideAppInstalledInfoFactory(module);
    }
}
