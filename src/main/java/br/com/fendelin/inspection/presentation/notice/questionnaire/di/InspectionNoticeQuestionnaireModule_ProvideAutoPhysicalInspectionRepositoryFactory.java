/*
 * Supplies an AutoPhysicalInspectionRepository for the questionnaire screen by asking the module
 * to wrap a service. Each get pulls an AutoPhysicalInspectionService from serviceProvider and
 * passes it to module.provideAutoPhysicalInspectionRepository. The service factory in this package
 * produces that input type, and the interactor factory takes this output type.
 */
package br.com.fendelin.inspection.presentation.notice.questionnaire.di;

import br.com.fendelin.inspection.data.repository.physical.auto.AutoPhysicalInspectionRepository;
import br.com.fendelin.inspection.data.repository.physical.auto.AutoPhysicalInspectionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InspectionNoticeQuestionnaireModule_ProvideAutoPhysicalInspectionRepositoryFactory implements Factory<AutoPhysicalInspectionRepository> {
  private final InspectionNoticeQuestionnaireModule module;

  private final Provider<AutoPhysicalInspectionService> serviceProvider;

  /**
   * Null arguments are caught only by asserts, which take effect only when assertions are enabled.
   */
  public InspectionNoticeQuestionnaireModule_ProvideAutoPhysicalInspectionRepositoryFactory(
      InspectionNoticeQuestionnaireModule module, Provider<AutoPhysicalInspectionService> serviceProvider) {
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public final AutoPhysicalInspectionRepository get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideAutoPhysicalInspectionRepository(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AutoPhysicalInspectionRepository> create(InspectionNoticeQuestionnaireModule module, Provider<AutoPhysicalInspectionService> serviceProvider) {
    return new InspectionNoticeQuestionnaireModule_ProvideAutoPhysicalInspectionRepositoryFactory(module, serviceProvider);
  }
}
