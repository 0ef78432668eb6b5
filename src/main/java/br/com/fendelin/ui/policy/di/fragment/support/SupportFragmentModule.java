/*
 * Carries the support fragment's view and claim into the dependency graph and provides its
 * tracker. The presenter factory in this package reads view and claim straight from the module's
 * fields. provideTracker is static and builds a SupportFragmentTracker from Resources and
 * IAnalytics.
 */
package br.com.fendelin.ui.policy.di.fragment.support;

import android.content.res.Resources;

import br.com.fendelin.domain.model.ClaimVO;
import br.com.fendelin.domain.tracking.tracker.policy.support.SupportFragmentTracker;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.ui.policy.support.SupportFragmentContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SupportFragmentModule {

  /**
   * Package-private so the presenter factory in this package can read it directly when it
   * constructs SupportFragmentPresenter.
   */
  SupportFragmentContract.IView view;
  ClaimVO claim;

  /**
   * Both values are stored as given, with no null check. A null view or claim reaches the
   * presenter unchanged.
   */
  public SupportFragmentModule(SupportFragmentContract.IView view, ClaimVO claim) {
    this.view = view;
    this.claim = claim;
  }


  @ActivityScope
  @Provides
  static SupportFragmentContract.ITracker provideTracker(Resources resources, IAnalytics analytics) {
    return new SupportFragmentTracker(resources, analytics);
  }
}
