/*
 * Supplies the splash screen's presenter and three activity-bound helpers, each cached once per
 * activity scope. The constructor captures the view and the activity, and every provider method
 * reads one of them. The helpers are built from the activity. The presenter is built from the view
 * plus dependencies Dagger resolves, some from this module and the rest from bindings outside it:
 * the settings repository, auth provider, notification interactor and the two named schedulers.
 */
package br.com.fendelin.ui.splash.di;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import br.com.fendelin.data.repository.deeplink.BranchIORepository;
import br.com.fendelin.data.repository.deeplink.BranchIORepositoryImpl;
import br.com.fendelin.domain.notification.NotificationCenterContract;
import br.com.fendelin.hero.data.repository.interfaces.HeroSettingsRepository;
import br.com.fendelin.hero.domain.shortcut.HeroShortcutManager;
import br.com.fendelin.hero.domain.shortcut.HeroShortcutManagerImpl;
import br.com.fendelin.shared.AuthProvider;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.ui.splash.SplashContract;
import br.com.fendelin.ui.splash.SplashPresenter;
import br.com.fendelin.util.AppInstallation;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;

import javax.inject.Named;

@Module
public class SplashModule {

  private Activity activity;
  private SplashContract.IView view;

  /**
   * Both arguments must be supplied before the subcomponent is built, because the provider methods
   * read them rather than receiving them as parameters.
   */
  public SplashModule(SplashContract.IView view, Activity activity) {
    this.view = view;
    this.activity = activity;
  }

  @Provides
  @ActivityScope
  public SplashContract.IPresenter providePresenter(@NonNull AppInstallation appInstallation,
                                                    @NonNull HeroSettingsRepository settingsRepository,
                                                    @NonNull AuthProvider authProvider,
                                                    @NonNull HeroShortcutManager shortcutManager,
                                                    @NonNull NotificationCenterContract.IInteractor interactor,
                                                    @NonNull BranchIORepository branchIORepository,
                                                    @Named("MainScheduler") Scheduler mainScheduler,
                                                    @Named("IOScheduler") Scheduler ioScheduler) {
    // The argument order differs from this method's parameter list: branchIORepository comes
    // before shortcutManager. Any reordering must follow the SplashPresenter constructor, not the
    // parameters above.
    return new SplashPresenter(view, appInstallation, settingsRepository,
            authProvider, branchIORepository, shortcutManager, interactor, mainScheduler, ioScheduler);
  }

  @Provides
  @ActivityScope
  public AppInstallation provideAppInstallation() {
    // Installation data is kept in a private preferences file with a fixed name, so renaming that
    // file would orphan values stored under the old name.
    SharedPreferences preferences = activity.getSharedPreferences("FENDELIN_INSTALLATION_PREFERENCES", Activity.MODE_PRIVATE);
    return new AppInstallation(preferences);
  }

  @Provides
  @ActivityScope
  public HeroShortcutManager provideHeroShortcutManager() {
    return new HeroShortcutManagerImpl(activity);
  }

  @Provides
  @ActivityScope
  public BranchIORepository provideBranchIORepository() {
    return new BranchIORepositoryImpl(activity);
  }
}
