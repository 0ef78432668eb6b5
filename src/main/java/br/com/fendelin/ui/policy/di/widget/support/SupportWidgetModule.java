/*
 * Passes the support widget's view into the dependency graph and provides its tracker. The widget
 * presenter factory reads the view from this module's field, while the static provideTracker
 * builds a SupportWidgetTracker from Resources and IAnalytics, one per activity-scoped component.
 */
package br.com.fendelin.ui.policy.di.widget.support;

import android.content.res.Resources;

import br.com.fendelin.domain.tracking.tracker.policy.widget.SupportWidgetTracker;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.policy.widget.support.SupportWidgetContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SupportWidgetModule {


  /**
   * Package-private so the presenter factory in the same package can read it when constructing
   * SupportWidgetPresenter.
   */
  SupportWidgetContract.IView view;

  /**
   * The view is stored as given, with no null check.
   */
  public SupportWidgetModule(SupportWidgetContract.IView view) {
    this.view = view;
  }


  @ActivityScope
  @Provides
  static SupportWidgetContract.ITracker provideTracker(Resources resources, IAnalytics analytics) {
    return new SupportWidgetTracker(resources, analytics);
  }
}
