/*
 * Supplies the main-thread Scheduler to Dagger by passing every get call to the wrapped AppModule,
 * and turns a null result into a NullPointerException. The constructor's assert runs only when
 * assertions are enabled, so a null module surfaces later, at get.
 */
package br.com.fendelin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class AppModule_ProvideMainSchedulerFactory implements Factory<Scheduler> {
  private final AppModule appModule;

  public AppModule_ProvideMainSchedulerFactory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public Scheduler get() {
    // AndroidSchedulers.mainThread() is a shared scheduler, so every call returns the same one.
    return Preconditions.checkNotNull(
        appModule.provideMainScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(AppModule appModule) {
    return new AppModule_ProvideMainSchedulerFactory(appModule);
  }
}
