/*
 * Dagger members injector that sets HomeActivity's tracker, preferences and presenter fields by
 * calling get on three providers at injection time. The static inject methods each set a single
 * field from a given provider, for callers that inject the fields one at a time.
 */
package br.com.fendelin.ui.home;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomeContract.ITracker> trackerProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<HomeContract.IPresenter> presenterProvider;

  public HomeActivity_MembersInjector(
      Provider<HomeContract.ITracker> trackerProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<HomeContract.IPresenter> presenterProvider) {
    // These null checks are assert statements, so they run only when assertions are enabled.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomeContract.ITracker> trackerProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<HomeContract.IPresenter> presenterProvider) {
    return new HomeActivity_MembersInjector(trackerProvider, prefsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null target fails at once with an explicit message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this order, and whether get returns a new or a shared instance depends
    // on the provider's binding.
    instance.tracker = trackerProvider.get();
    instance.preferences = prefsProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectTracker(HomeActivity instance, Provider<HomeContract.ITracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectPrefs(HomeActivity instance, Provider<SharedPreferences> prefsProvider) {
    instance.preferences = prefsProvider.get();
  }

  public static void injectPresenter(HomeActivity instance, Provider<HomeContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
