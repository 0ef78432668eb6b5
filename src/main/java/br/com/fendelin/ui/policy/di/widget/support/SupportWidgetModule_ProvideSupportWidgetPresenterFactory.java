/*
 * Builds a SupportWidgetPresenter from the view held by the module and a tracker pulled from the
 * tracker provider.
 */
package br.com.fendelin.ui.policy.di.widget.support;

import br.com.fendelin.ui.policy.widget.support.SupportWidgetContract;
import br.com.fendelin.ui.policy.widget.support.SupportWidgetPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportWidgetModule_ProvideSupportWidgetPresenterFactory
    implements Factory<SupportWidgetContract.IPresenter> {
  private final SupportWidgetModule module;

  private final Provider<SupportWidgetContract.ITracker> trackerProvider;

  public SupportWidgetModule_ProvideSupportWidgetPresenterFactory(
      SupportWidgetModule module, Provider<SupportWidgetContract.ITracker> trackerProvider) {
    // These asserts apply only with assertions enabled. Otherwise null values are accepted here
    // and cause a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SupportWidgetContract.IPresenter get() {
    SupportWidgetModule module = this.module;
    // Each call creates a new presenter. Presenters share a tracker only when the provider hands
    // back the same one.
    SupportWidgetContract.ITracker tracker = trackerProvider.get();
    // The view comes first and the tracker second, matching the presenter constructor's parameter
    // order.
    return Preconditions.checkNotNull(
        new SupportWidgetPresenter(module.view, tracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, returned as Factory.
   */
  public static Factory<SupportWidgetContract.IPresenter> create(
      SupportWidgetModule module, Provider<SupportWidgetContract.ITracker> trackerProvider) {
    return new SupportWidgetModule_ProvideSupportWidgetPresenterFactory(module, trackerProvider);
  }
}
