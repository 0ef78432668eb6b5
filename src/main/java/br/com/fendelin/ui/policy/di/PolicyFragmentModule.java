/*
 * Supplies the policy screen's tracker to Dagger. provideTracker wraps the bound Resources and
 * IAnalytics in a PolicyTracker, and the activity scope keeps one tracker per component instance.
 */
package br.com.fendelin.ui.policy.di;

import android.content.res.Resources;

import br.com.fendelin.domain.tracking.tracker.policy.PolicyTracker;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.policy.PolicyContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PolicyFragmentModule {

  /**
   * Holds no state. An instance is what the creator's plus method expects.
   */
  public PolicyFragmentModule() {

  }

  @ActivityScope
  @Provides
  static PolicyContract.ITracker provideTracker(Resources resources, IAnalytics analytics) {
    return new PolicyTracker(resources, analytics);
  }
}
