/*
 * Fills five fields of DrawerMenuFragment from Providers given at construction: a user repository,
 * a menu tracker, a hero settings repository and two Schedulers. injectMembers calls each
 * provider's get() once, in a fixed order, and assigns the result straight to the field, so those
 * fields must not be private. The static per-field methods do the same for a single field. The two
 * Scheduler providers share a type and are told apart only by parameter position, so swapping them
 * still compiles but gives the fragment the wrong schedulers.
 */
package br.com.fendelin.ui.base.view;

import br.com.fendelin.hero.data.repository.interfaces.HeroSettingsRepository;
import br.com.fendelin.repository.interfaces.UserRepository;
import br.com.fendelin.ui.widget.menu.IMenuTracker;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DrawerMenuFragment_MembersInjector implements MembersInjector<DrawerMenuFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IMenuTracker> menuTrackerProvider;

  private final Provider<HeroSettingsRepository> heroSettingsRepositoryProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Parameter order must match the field it feeds: the fourth Scheduler provider goes to
   * mainScheduler and the fifth to ioScheduler.
   */
  public DrawerMenuFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider, Provider<IMenuTracker> menuTrackerProvider, Provider<HeroSettingsRepository> heroSettingsRepositoryProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider only shows
    // up when get() is called during injection.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert menuTrackerProvider != null;
    this.menuTrackerProvider = menuTrackerProvider;
    assert heroSettingsRepositoryProvider != null;
    this.heroSettingsRepositoryProvider = heroSettingsRepositoryProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  public static MembersInjector<DrawerMenuFragment> create(Provider<UserRepository> userRepositoryProvider, Provider<IMenuTracker> menuTrackerProvider, Provider<HeroSettingsRepository> heroSettingsRepositoryProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {  
      return new DrawerMenuFragment_MembersInjector(userRepositoryProvider, menuTrackerProvider, heroSettingsRepositoryProvider, mainSchedulerProvider, ioSchedulerProvider);
  }

  @Override
  public final void injectMembers(DrawerMenuFragment instance) {  
    // A null fragment fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
    instance.menuTracker = menuTrackerProvider.get();
    instance.heroSettingsRepository = heroSettingsRepositoryProvider.get();
    instance.mainScheduler = mainSchedulerProvider.get();
    instance.ioScheduler = ioSchedulerProvider.get();
  }

  /**
   * Each static helper assigns one field from the given provider without checking the instance for
   * null.
   */
  public static void injectUserRepository(DrawerMenuFragment instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectMenuTracker(DrawerMenuFragment instance, Provider<IMenuTracker> menuTrackerProvider) {
    instance.menuTracker = menuTrackerProvider.get();
  }

  public static void injectHeroSettingsRepository(DrawerMenuFragment instance, Provider<HeroSettingsRepository> heroSettingsRepositoryProvider) {
    instance.heroSettingsRepository = heroSettingsRepositoryProvider.get();
  }

  public static void injectMainScheduler(DrawerMenuFragment instance, Provider<Scheduler> mainSchedulerProvider) {
    instance.mainScheduler = mainSchedulerProvider.get();
  }

  public static void injectIoScheduler(DrawerMenuFragment instance, Provider<Scheduler> ioSchedulerProvider) {
    instance.ioScheduler = ioSchedulerProvider.get();
  }
}
