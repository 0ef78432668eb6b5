/*
 * Dagger members injector that sets PolicyFragment's tracker field from a provider; injectMembers
 * rejects a null fragment, while the static injectTracker sets the same field without that check.
 */
package br.com.fendelin.ui.policy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PolicyFragment_MembersInjector implements MembersInjector<PolicyFragment> {
  private final Provider<PolicyContract.ITracker> trackerProvider;

  public PolicyFragment_MembersInjector(Provider<PolicyContract.ITracker> trackerProvider) {
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<PolicyFragment> create(
      Provider<PolicyContract.ITracker> trackerProvider) {
    return new PolicyFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(PolicyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The tracker field is package-private, which lets this same-package class assign it directly.
    instance.tracker = trackerProvider.get();
  }

  public static void injectTracker(
      PolicyFragment instance, Provider<PolicyContract.ITracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}
