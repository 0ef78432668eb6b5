/*
 * Sets the presenter field of an InspectionNoticeQuestionnaireFragment from a single provider. The
 * injector is created once with that provider, and injectMembers may then be called for each
 * fragment instance. Each call asks the provider again, so whether fragments share a presenter
 * depends on how the provider is bound.
 */
package br.com.fendelin.inspection.presentation.notice.questionnaire;

import br.com.fendelin.inspection.domain.notice.questionnaire.InspectionNoticeQuestionnaireContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspectionNoticeQuestionnaireFragment_MembersInjector implements MembersInjector<InspectionNoticeQuestionnaireFragment> {
  private final Provider<InspectionNoticeQuestionnaireContract.IPresenter> presenterProvider;

  public InspectionNoticeQuestionnaireFragment_MembersInjector(
      Provider<InspectionNoticeQuestionnaireContract.IPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InspectionNoticeQuestionnaireFragment> create(
      Provider<InspectionNoticeQuestionnaireContract.IPresenter> presenterProvider) {
    return new InspectionNoticeQuestionnaireFragment_MembersInjector(presenterProvider);
  }

  @Override
  public final void injectMembers(InspectionNoticeQuestionnaireFragment instance) {
    // A null fragment is rejected with an explicit message before the field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
