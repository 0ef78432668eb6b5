/*
 * Dagger members injector for InspectionStatusView that assigns its presenter field from a
 * provider; create builds it, and injectPresenter sets the same field statically.
 */
package br.com.fendelin.inspection.presentation.widget.status;

import br.com.fendelin.inspection.domain.status.InspectionStatusContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspectionStatusView_MembersInjector implements MembersInjector<InspectionStatusView> {
  private final Provider<InspectionStatusContract.IPresenter> presenterProvider;

  public InspectionStatusView_MembersInjector(
      Provider<InspectionStatusContract.IPresenter> presenterProvider) {
    // The assert only runs when JVM assertions are enabled; otherwise a null provider fails on the
    // first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InspectionStatusView> create(
      Provider<InspectionStatusContract.IPresenter> presenterProvider) {
    return new InspectionStatusView_MembersInjector(presenterProvider);
  }

  @Override
  public final void injectMembers(InspectionStatusView instance) {
    // injectMembers rejects a null view, while injectPresenter does no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      InspectionStatusView instance, Provider<InspectionStatusContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
