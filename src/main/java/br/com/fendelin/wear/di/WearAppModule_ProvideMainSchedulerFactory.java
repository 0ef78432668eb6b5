package br.com.fendelin.wear.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class WearAppModule_ProvideMainSchedulerFactory implements Factory<Scheduler> {
  private final WearAppModule wearAppModule;

  public WearAppModule_ProvideMainSchedulerFactory(WearAppModule wearAppModule) {
    assert wearAppModule != null;
    this.wearAppModule = wearAppModule;
  }

  /**
   * Calls the module on each get; AndroidSchedulers.mainThread() returns a shared scheduler. A
   * null result throws NullPointerException.
   */
  @Override
  public final Scheduler get() {
    return Preconditions.checkNotNull(
        wearAppModule.provideMainScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(WearAppModule wearAppModule) {
    return new WearAppModule_ProvideMainSchedulerFactory(wearAppModule);
  }
}
