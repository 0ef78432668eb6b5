/*
 * Fills the navigation and presenter fields of an InspectionNoticeActivity from two providers
 * given at construction. Callers build it through create or the constructor, then call
 * injectMembers once they hold the activity instance. Each call asks both providers again,
 * navigation first and then presenter, so whether instances are shared depends on the providers.
 */
package br.com.fendelin.inspection.presentation.notice;

import br.com.fendelin.inspection.domain.notice.InspectionNoticeContract;
import br.com.fendelin.shared.util.Navigation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspectionNoticeActivity_MembersInjector implements MembersInjector<InspectionNoticeActivity> {
  private final Provider<Navigation> navigationProvider;

  private final Provider<InspectionNoticeContract.IPresenter> presenterProvider;

  /**
   * Both providers are required, but the asserts check this only when the JVM runs with assertions
   * enabled.
   */
  public InspectionNoticeActivity_MembersInjector(
      Provider<Navigation> navigationProvider, Provider<InspectionNoticeContract.IPresenter> presenterProvider) {
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InspectionNoticeActivity> create(
      Provider<Navigation> navigationProvider, Provider<InspectionNoticeContract.IPresenter> presenterProvider) {
    return new InspectionNoticeActivity_MembersInjector(navigationProvider, presenterProvider);
  }

  @Override
  public final void injectMembers(InspectionNoticeActivity instance) {
    // A null activity is rejected with an explicit message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigation = navigationProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
