/*
 * Builds an onboarding presenter each time get is called. It combines the module's view with a
 * tracker taken from the tracker provider. The result passes through checkNotNull, which carries
 * the non-null contract of a @Provides method. The static create method is another way to build
 * the factory from the same two inputs.
 */
package br.com.fendelin.inspection.presentation.onboard.di;

import br.com.fendelin.inspection.domain.onboard.InspectionOnboardContract;
import br.com.fendelin.inspection.presentation.onboard.InspectionOnboardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InspectionOnboardActivityModule_ProvideInspectionOnboardPresenterFactory
    implements Factory<InspectionOnboardContract.IPresenter> {
  private final InspectionOnboardActivityModule module;

  private final Provider<InspectionOnboardContract.ITracker> trackerProvider;

  public InspectionOnboardActivityModule_ProvideInspectionOnboardPresenterFactory(
      InspectionOnboardActivityModule module,
      Provider<InspectionOnboardContract.ITracker> trackerProvider) {
    // Both asserts only run when assertions are enabled.
    assert module != null;
    this.module = module;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public final InspectionOnboardContract.IPresenter get() {
    InspectionOnboardActivityModule module = this.module;
    // A tracker is requested on every get, so the presenter shares a tracker only if that provider
    // returns the same one.
    InspectionOnboardContract.ITracker tracker = trackerProvider.get();
    // A new expression cannot yield null, so this check always passes here.
    return Preconditions.checkNotNull(
        new InspectionOnboardPresenter(module.view, tracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor with the same two arguments.
   */
  public static Factory<InspectionOnboardContract.IPresenter> create(
      InspectionOnboardActivityModule module,
      Provider<InspectionOnboardContract.ITracker> trackerProvider) {
    return new InspectionOnboardActivityModule_ProvideInspectionOnboardPresenterFactory(
        module, trackerProvider);
  }
}
