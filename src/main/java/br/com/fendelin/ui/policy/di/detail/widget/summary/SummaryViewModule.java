/*
 * Provides the summary widget's tracker to Dagger. The static provideTracker builds a
 * SummaryViewTracker from the bound Resources and IAnalytics, and the activity scope means one
 * tracker serves each component instance.
 */
package br.com.fendelin.ui.policy.di.detail.widget.summary;

import android.content.res.Resources;

import br.com.fendelin.domain.tracking.tracker.policy.detail.widget.SummaryViewTracker;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.policy.detail.widget.summary.SummaryViewContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SummaryViewModule {

  /**
   * Stateless. The instance only needs to exist so that it can be passed to the creator's plus
   * method.
   */
  public SummaryViewModule() {

  }

  @ActivityScope
  @Provides
  static SummaryViewContract.ITracker provideTracker(Resources resources, IAnalytics analytics) {
    return new SummaryViewTracker(resources, analytics);
  }

}
