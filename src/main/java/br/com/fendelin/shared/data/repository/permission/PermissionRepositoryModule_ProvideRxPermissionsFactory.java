/*
 * Supplies RxPermissions by passing each get call on to the module's provideRxPermissions, which
 * builds a new instance around the module's Activity every time.
 */
package br.com.fendelin.shared.data.repository.permission;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link RxPermissions}.
 */
public final class PermissionRepositoryModule_ProvideRxPermissionsFactory
    implements Factory<RxPermissions> {
  private final PermissionRepositoryModule module;

  public PermissionRepositoryModule_ProvideRxPermissionsFactory(
      PermissionRepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    // Rejects a null result with a NullPointerException that carries the message below.
    return Preconditions.checkNotNull(
        module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxPermissions> create(PermissionRepositoryModule module) {
    return new PermissionRepositoryModule_ProvideRxPermissionsFactory(module);
  }
}
