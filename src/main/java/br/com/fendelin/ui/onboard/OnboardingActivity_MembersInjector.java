/*
 * Dagger members injector that sets OnboardingActivity's tracker and urlInfo fields from two
 * providers. injectMembers asks each provider for a value on every call. The static helpers set
 * one field each.
 */
package br.com.fendelin.ui.onboard;

import br.com.fendelin.util.UrlInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<OnboardingContract.ITracker> trackerProvider;

  private final Provider<UrlInfo> urlInfoProvider;

  public OnboardingActivity_MembersInjector(
      Provider<OnboardingContract.ITracker> trackerProvider,
      Provider<UrlInfo> urlInfoProvider) {
    // These checks run only with JVM assertions on; otherwise a null provider is stored and fails
    // later, at injection.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert urlInfoProvider != null;
    this.urlInfoProvider = urlInfoProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<OnboardingContract.ITracker> trackerProvider,
      Provider<UrlInfo> urlInfoProvider) {

    return new OnboardingActivity_MembersInjector(trackerProvider, urlInfoProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // A null instance is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = trackerProvider.get();
    instance.urlInfo = urlInfoProvider.get();
  }

  public static void injectTracker(
      OnboardingActivity instance, Provider<OnboardingContract.ITracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectUrlInfo(
      OnboardingActivity instance, Provider<UrlInfo> urlInfoProvider) {
    instance.urlInfo = urlInfoProvider.get();
  }
}
