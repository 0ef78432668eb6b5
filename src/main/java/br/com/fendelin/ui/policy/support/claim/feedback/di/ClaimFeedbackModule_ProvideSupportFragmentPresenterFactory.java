/*
 * Builds a presenter on each get call by pairing the module's stored view with a tracker from the
 * provider. Every call makes a new presenter. Whether the tracker is reused depends on the
 * provider, for example the activity scope on the tracker provision.
 */
package br.com.fendelin.ui.policy.support.claim.feedback.di;

import br.com.fendelin.ui.policy.support.claim.feedback.ClaimFeedbackContract;
import br.com.fendelin.ui.policy.support.claim.feedback.ClaimFeedbackPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClaimFeedbackModule_ProvideSupportFragmentPresenterFactory implements Factory<ClaimFeedbackContract.IPresenter> {
  private final ClaimFeedbackModule module;
  private final Provider<ClaimFeedbackContract.ITracker> trackerProvider;

  public ClaimFeedbackModule_ProvideSupportFragmentPresenterFactory(ClaimFeedbackModule module, Provider<ClaimFeedbackContract.ITracker> trackerProvider) {  
    // These asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ClaimFeedbackContract.IPresenter get() {  
    // The tracker is fetched before construction, so a failing tracker provider stops presenter
    // creation.
    ClaimFeedbackContract.ITracker tracker = trackerProvider.get();
    // checkNotNull cannot fail on a freshly constructed object; it returns the presenter
    // unchanged.
    return Preconditions.checkNotNull(new ClaimFeedbackPresenter(module.view, tracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClaimFeedbackContract.IPresenter> create(ClaimFeedbackModule module, Provider<ClaimFeedbackContract.ITracker> trackerProvider) {  
    return new ClaimFeedbackModule_ProvideSupportFragmentPresenterFactory(module, trackerProvider);
  }

}
