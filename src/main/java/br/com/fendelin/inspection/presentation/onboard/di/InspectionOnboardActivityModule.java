/*
 * Supplies the onboarding presenter and tracker, both activity-scoped. The presenter is bound to
 * the view given to the constructor. The tracker is built from Resources and IAnalytics, which the
 * enclosing graph must provide.
 */
package br.com.fendelin.inspection.presentation.onboard.di;

import android.content.res.Resources;

import br.com.fendelin.inspection.domain.onboard.InspectionOnboardContract;
import br.com.fendelin.inspection.domain.onboard.InspectionOnboardTracker;
import br.com.fendelin.inspection.presentation.onboard.InspectionOnboardPresenter;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;

import dagger.Module;
import dagger.Provides;

@Module
public class InspectionOnboardActivityModule {

  /**
   * Package-visible so the presenter factory can read the view directly.
   */
  InspectionOnboardContract.IView view;

  public InspectionOnboardActivityModule(InspectionOnboardContract.IView view) {
    this.view = view;
  }

  @ActivityScope @Provides
  InspectionOnboardContract.IPresenter provideInspectionOnboardPresenter(
      InspectionOnboardContract.ITracker tracker) {
    return new InspectionOnboardPresenter(view, tracker);
  }

  /**
   * Static because it needs no module state. It depends only on values from the enclosing graph.
   */
  @ActivityScope @Provides
  static InspectionOnboardContract.ITracker provideInspectionOnboardTracker(Resources resources,
      IAnalytics analytics) {
    return new InspectionOnboardTracker(resources, analytics);
  }
}
