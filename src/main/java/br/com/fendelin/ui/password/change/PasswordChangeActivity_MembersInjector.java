/*
 * Fills PasswordChangeActivity.tracker from its provider. injectMembers checks for null before
 * assigning, while the static injectTracker assigns directly. Each call asks the provider again,
 * so whether tracker instances are shared depends on that provider.
 */
package br.com.fendelin.ui.password.change;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordChangeActivity_MembersInjector
    implements MembersInjector<PasswordChangeActivity> {
  private final Provider<PasswordChangeContract.ITracker> trackerProvider;

  public PasswordChangeActivity_MembersInjector(
      Provider<PasswordChangeContract.ITracker> trackerProvider) {
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<PasswordChangeActivity> create(
      Provider<PasswordChangeContract.ITracker> trackerProvider) {
    return new PasswordChangeActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(PasswordChangeActivity instance) {
    // Rejects null up front so the failure states its cause instead of surfacing as a bare
    // field-write exception.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = trackerProvider.get();
  }

  public static void injectTracker(
      PasswordChangeActivity instance,
      Provider<PasswordChangeContract.ITracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}
