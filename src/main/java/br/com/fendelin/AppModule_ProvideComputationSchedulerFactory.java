/*
 * Supplies the computation Scheduler by calling AppModule on each get() and rejecting a null
 * result.
 */
package br.com.fendelin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class AppModule_ProvideComputationSchedulerFactory implements Factory<Scheduler> {
  private final AppModule appModule;

  public AppModule_ProvideComputationSchedulerFactory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public Scheduler get() {
    // Schedulers.computation() returns RxJava's one shared computation scheduler, so repeated
    // calls give the same object.
    return Preconditions.checkNotNull(
        appModule.provideComputationScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(AppModule appModule) {
    return new AppModule_ProvideComputationSchedulerFactory(appModule);
  }
}
