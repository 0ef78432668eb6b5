/*
 * Fills the chooser fragment's tracker field from a provider. injectMembers throws
 * NullPointerException for a null fragment before assigning, while injectTracker assigns without
 * that check.
 */
package br.com.fendelin.ui.web;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebDestinationChooserFragment_MembersInjector
    implements MembersInjector<WebDestinationChooserFragment> {
  private final Provider<WebDestinationChooserContract.ITracker> trackerProvider;

  public WebDestinationChooserFragment_MembersInjector(Provider<WebDestinationChooserContract.ITracker> trackerProvider) {
    // This check runs only when Java assertions are enabled.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(WebDestinationChooserFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether the same instance is shared depends on
    // the provider's scope.
    instance.tracker = trackerProvider.get();
  }

  public static MembersInjector<WebDestinationChooserFragment> create(
      Provider<WebDestinationChooserContract.ITracker> trackerProvider) {
    return new WebDestinationChooserFragment_MembersInjector(trackerProvider);
  }

  public static void injectTracker(
      WebDestinationChooserFragment instance, Provider<WebDestinationChooserContract.ITracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}
