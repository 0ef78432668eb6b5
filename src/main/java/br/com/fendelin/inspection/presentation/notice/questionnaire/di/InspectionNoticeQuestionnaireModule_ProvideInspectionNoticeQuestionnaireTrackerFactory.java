/*
 * Supplies the questionnaire tracker from Android Resources and an IAnalytics instance. Each get
 * fetches resources first, then analytics, and passes both to
 * module.provideInspectionNoticeQuestionnaireTracker. The presenter factory in this package takes
 * this tracker type as one of its four inputs, so this factory does for the questionnaire what the
 * notice screen's tracker factory does for the activity.
 */
package br.com.fendelin.inspection.presentation.notice.questionnaire.di;

import android.content.res.Resources;

import br.com.fendelin.inspection.domain.notice.questionnaire.InspectionNoticeQuestionnaireContract;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InspectionNoticeQuestionnaireModule_ProvideInspectionNoticeQuestionnaireTrackerFactory implements Factory<InspectionNoticeQuestionnaireContract.ITracker> {
  private final InspectionNoticeQuestionnaireModule module;
  private final Provider<Resources> resourcesProvider;
  private final Provider<IAnalytics> analyticsProvider;

  /**
   * The module and both providers are required, but the asserts check this only when assertions
   * are enabled.
   */
  public InspectionNoticeQuestionnaireModule_ProvideInspectionNoticeQuestionnaireTrackerFactory(
      InspectionNoticeQuestionnaireModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final InspectionNoticeQuestionnaireContract.ITracker get() {
    // A null tracker from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideInspectionNoticeQuestionnaireTracker(resourcesProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InspectionNoticeQuestionnaireContract.ITracker> create(
      InspectionNoticeQuestionnaireModule module,
      Provider<Resources> resourcesProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new InspectionNoticeQuestionnaireModule_ProvideInspectionNoticeQuestionnaireTrackerFactory(
        module, resourcesProvider, analyticsProvider);
  }
}
