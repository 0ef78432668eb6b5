/*
 * Exposes SplashModule.provideBranchIORepository through the Factory interface. Every get()
 * delegates to the module, which constructs a new BranchIORepositoryImpl around the captured
 * activity.
 */
package br.com.fendelin.ui.splash.di;

import br.com.fendelin.data.repository.deeplink.BranchIORepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideBranchIORepositoryFactory implements Factory<BranchIORepository> {
  private final SplashModule module;

  public SplashModule_ProvideBranchIORepositoryFactory(SplashModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final BranchIORepository get() {
    // A null repository is turned into a NullPointerException with the message below, so consumers
    // never receive null.
    return Preconditions.checkNotNull(
        module.provideBranchIORepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BranchIORepository> create(SplashModule module) {
    return new SplashModule_ProvideBranchIORepositoryFactory(module);
  }
}
