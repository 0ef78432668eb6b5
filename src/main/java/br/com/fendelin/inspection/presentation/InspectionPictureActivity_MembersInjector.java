/*
 * Fills the four injectable fields of InspectionPictureActivity from providers. injectMembers
 * takes a value from each provider every time it runs, and the static inject methods set one field
 * each. The fields are package-private in the activity, so direct assignment works from this class
 * in the same package.
 */
package br.com.fendelin.inspection.presentation;

import br.com.fendelin.inspection.domain.picture.InspectionPictureContract;
import br.com.fendelin.inspection.presentation.model.PictureMapper;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class InspectionPictureActivity_MembersInjector implements MembersInjector<InspectionPictureActivity> {
  private final Provider<InspectionPictureContract.IPresenter> presenterProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<PictureMapper> mapperProvider;

  public InspectionPictureActivity_MembersInjector(
      Provider<InspectionPictureContract.IPresenter> presenterProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<PictureMapper> mapperProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Factory taking the same arguments as the constructor.
   */
  public static MembersInjector<InspectionPictureActivity> create(
      Provider<InspectionPictureContract.IPresenter> presenterProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<PictureMapper> mapperProvider) {
    return new InspectionPictureActivity_MembersInjector(
        presenterProvider, ioSchedulerProvider, mainSchedulerProvider, mapperProvider);
  }

  @Override
  public final void injectMembers(InspectionPictureActivity instance) {
    // A null activity is rejected with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.ioScheduler = ioSchedulerProvider.get();
    instance.mainScheduler = mainSchedulerProvider.get();
    instance.mapper = mapperProvider.get();
  }

  /**
   * Each static method calls its provider's get at call time, so two calls may yield distinct
   * instances, depending on the provider's scope.
   */
  public static void injectPresenter(
      InspectionPictureActivity instance,
      Provider<InspectionPictureContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectIoScheduler(
      InspectionPictureActivity instance, Provider<Scheduler> ioSchedulerProvider) {
    instance.ioScheduler = ioSchedulerProvider.get();
  }

  public static void injectMainScheduler(
      InspectionPictureActivity instance, Provider<Scheduler> mainSchedulerProvider) {
    instance.mainScheduler = mainSchedulerProvider.get();
  }

  public static void injectMapper(
      InspectionPictureActivity instance, Provider<PictureMapper> mapperProvider) {
    instance.mapper = mapperProvider.get();
  }
}
