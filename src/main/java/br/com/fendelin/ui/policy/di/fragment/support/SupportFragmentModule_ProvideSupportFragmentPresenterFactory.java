/*
 * Builds a SupportFragmentPresenter by combining the view and claim stored on the module with a
 * tracker taken from the tracker provider. This factory is the point where the module's
 * constructor arguments reach the presenter.
 */
package br.com.fendelin.ui.policy.di.fragment.support;

import br.com.fendelin.ui.policy.support.SupportFragmentContract;
import br.com.fendelin.ui.policy.support.SupportFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportFragmentModule_ProvideSupportFragmentPresenterFactory
    implements Factory<SupportFragmentContract.IPresenter> {
  private final SupportFragmentModule module;

  private final Provider<SupportFragmentContract.ITracker> trackerProvider;

  public SupportFragmentModule_ProvideSupportFragmentPresenterFactory(
      SupportFragmentModule module, Provider<SupportFragmentContract.ITracker> trackerProvider) {
    // The null checks here only take effect with assertions enabled. Otherwise a null module or
    // provider fails on the first get.
    assert module != null;
    this.module = module;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SupportFragmentContract.IPresenter get() {
    SupportFragmentModule module = this.module;
    // A new presenter is built on every call. Two calls give two presenters, which share a tracker
    // only if the provider returns the same instance.
    SupportFragmentContract.ITracker tracker = trackerProvider.get();
    // The arguments follow the presenter constructor's order: view, tracker, claim. Swapping view
    // and claim would not compile only if their types differ, so keep this order.
    return Preconditions.checkNotNull(
        new SupportFragmentPresenter(module.view, tracker, module.claim),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor that returns the result typed as Factory.
   */
  public static Factory<SupportFragmentContract.IPresenter> create(
      SupportFragmentModule module, Provider<SupportFragmentContract.ITracker> trackerProvider) {
    return new SupportFragmentModule_ProvideSupportFragmentPresenterFactory(
        module, trackerProvider);
  }
}
