/*
 * Builds PermissionRepository instances for injection: each get call pulls an RxPermissions from
 * the stored provider and passes it to the module's static provider method.
 */
package br.com.fendelin.shared.data.repository.permission;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link PermissionRepository}.
 */
public final class PermissionRepositoryModule_ProvidePermissionRepositoryFactory
    implements Factory<PermissionRepository> {
  private final PermissionRepositoryModule module;

  private final Provider<RxPermissions> rxPermissionsProvider;

  public PermissionRepositoryModule_ProvidePermissionRepositoryFactory(
      PermissionRepositoryModule module, Provider<RxPermissions> rxPermissionsProvider) {
    // These asserts run only when Java assertions are enabled; otherwise nothing here checks for
    // null.
    assert module != null;
    this.module = module;
    assert rxPermissionsProvider != null;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public PermissionRepository get() {
    // A null repository fails here with a NullPointerException carrying this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(
        PermissionRepositoryModule.providePermissionRepository(rxPermissionsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionRepository> create(
      PermissionRepositoryModule module, Provider<RxPermissions> rxPermissionsProvider) {
    return new PermissionRepositoryModule_ProvidePermissionRepositoryFactory(
        module, rxPermissionsProvider);
  }
}
