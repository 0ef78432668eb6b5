/*
 * Supplies the questionnaire interactor by passing a repository to
 * module.provideInspectionNoticeQuestionnaireInteractor. The repository comes from
 * repositoryProvider on each get, so building an interactor can also trigger the repository lookup
 * and, behind it, the service and Retrofit lookups, depending on how those providers are bound.
 * The interactor is in turn one of the presenter factory's inputs.
 */
package br.com.fendelin.inspection.presentation.notice.questionnaire.di;

import br.com.fendelin.inspection.data.repository.physical.auto.AutoPhysicalInspectionRepository;
import br.com.fendelin.inspection.domain.notice.questionnaire.InspectionNoticeQuestionnaireContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InspectionNoticeQuestionnaireModule_ProvideInspectionNoticeQuestionnaireInteractorFactory implements Factory<InspectionNoticeQuestionnaireContract.IInteractor> {
  private final InspectionNoticeQuestionnaireModule module;

  private final Provider<AutoPhysicalInspectionRepository> repositoryProvider;

  /**
   * Both arguments are required, but the asserts enforce this only when assertions are enabled.
   */
  public InspectionNoticeQuestionnaireModule_ProvideInspectionNoticeQuestionnaireInteractorFactory(
      InspectionNoticeQuestionnaireModule module, Provider<AutoPhysicalInspectionRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final InspectionNoticeQuestionnaireContract.IInteractor get() {
    // checkNotNull makes a null interactor from the module fail here with a NullPointerException.
    return Preconditions.checkNotNull(module.provideInspectionNoticeQuestionnaireInteractor(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InspectionNoticeQuestionnaireContract.IInteractor> create(InspectionNoticeQuestionnaireModule module, Provider<AutoPhysicalInspectionRepository> repositoryProvider) {
    return new InspectionNoticeQuestionnaireModule_ProvideInspectionNoticeQuestionnaireInteractorFactory(module, repositoryProvider);
  }
}
