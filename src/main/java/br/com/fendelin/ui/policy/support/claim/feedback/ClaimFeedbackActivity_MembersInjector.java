/*
 * Sets a feedback activity's presenter field from a provider, either through an injector instance
 * made by create or through the static injectPresenter.
 */
package br.com.fendelin.ui.policy.support.claim.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClaimFeedbackActivity_MembersInjector implements MembersInjector<ClaimFeedbackActivity> {
  private final Provider<ClaimFeedbackContract.IPresenter> presenterProvider;

  public ClaimFeedbackActivity_MembersInjector(Provider<ClaimFeedbackContract.IPresenter> presenterProvider) {  
    // The assert checks only when assertions are enabled; otherwise a null provider fails later,
    // in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final void injectMembers(ClaimFeedbackActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ClaimFeedbackActivity> create(Provider<ClaimFeedbackContract.IPresenter> presenterProvider) {  
      return new ClaimFeedbackActivity_MembersInjector(presenterProvider);
  }


  /**
   * Unlike injectMembers, this does no null check on instance.
   */
  public static void injectPresenter(ClaimFeedbackActivity instance, Provider<ClaimFeedbackContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
