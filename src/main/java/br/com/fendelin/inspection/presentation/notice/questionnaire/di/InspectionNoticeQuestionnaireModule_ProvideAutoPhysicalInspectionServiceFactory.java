/*
 * Supplies the AutoPhysicalInspectionService for the questionnaire screen from a Retrofit
 * instance. Each get takes a Retrofit from retrofitProvider and lets
 * module.provideAutoPhysicalInspectionService build the service. The result is the input type of
 * the repository factory in this package, so it sits first in the service, repository and
 * interactor chain.
 */
package br.com.fendelin.inspection.presentation.notice.questionnaire.di;

import br.com.fendelin.inspection.data.repository.physical.auto.AutoPhysicalInspectionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InspectionNoticeQuestionnaireModule_ProvideAutoPhysicalInspectionServiceFactory implements Factory<AutoPhysicalInspectionService> {
  private final InspectionNoticeQuestionnaireModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InspectionNoticeQuestionnaireModule_ProvideAutoPhysicalInspectionServiceFactory(
      InspectionNoticeQuestionnaireModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final AutoPhysicalInspectionService get() {
    // The module must not return null; a null result throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideAutoPhysicalInspectionService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AutoPhysicalInspectionService> create(InspectionNoticeQuestionnaireModule module, Provider<Retrofit> retrofitProvider) {
    return new InspectionNoticeQuestionnaireModule_ProvideAutoPhysicalInspectionServiceFactory(module, retrofitProvider);
  }
}
