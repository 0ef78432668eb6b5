/*
 * Sets the activity's presenter field from a presenter provider. injectMembers is the per-instance
 * path a component calls. injectPresenter is a static variant that takes the provider as an
 * argument.
 */
package br.com.fendelin.inspection.presentation.onboard;

import br.com.fendelin.inspection.domain.onboard.InspectionOnboardContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspectionOnboardActivity_MembersInjector
    implements MembersInjector<InspectionOnboardActivity> {
  private final Provider<InspectionOnboardContract.IPresenter> presenterProvider;

  public InspectionOnboardActivity_MembersInjector(
      Provider<InspectionOnboardContract.IPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled. Otherwise a null provider is stored and
    // fails later on get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InspectionOnboardActivity> create(
      Provider<InspectionOnboardContract.IPresenter> presenterProvider) {
    return new InspectionOnboardActivity_MembersInjector(presenterProvider);
  }

  @Override
  public final void injectMembers(InspectionOnboardActivity instance) {
    // A null activity is rejected with a message before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so whether two injections share a presenter depends
    // on how that provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      InspectionOnboardActivity instance,
      Provider<InspectionOnboardContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
