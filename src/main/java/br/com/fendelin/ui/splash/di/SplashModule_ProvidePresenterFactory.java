/*
 * Builds the splash presenter on demand by taking one value from each of eight providers and
 * passing them to SplashModule.providePresenter. The providers are stored at construction and not
 * consulted until get(), so every call asks each of them again. Whether a provider returns the
 * same instance each time depends on that provider's own scoping. The static create method is a
 * shorthand for the constructor, and get() rejects a null presenter.
 */
package br.com.fendelin.ui.splash.di;

import br.com.fendelin.data.repository.deeplink.BranchIORepository;
import br.com.fendelin.domain.notification.NotificationCenterContract;
import br.com.fendelin.hero.data.repository.interfaces.HeroSettingsRepository;
import br.com.fendelin.hero.domain.shortcut.HeroShortcutManager;
import br.com.fendelin.shared.AuthProvider;
import br.com.fendelin.ui.splash.SplashContract;
import br.com.fendelin.util.AppInstallation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SplashModule_ProvidePresenterFactory
    implements Factory<SplashContract.IPresenter> {
  private final SplashModule module;

  private final Provider<AppInstallation> installationProvider;

  private final Provider<HeroSettingsRepository> settingsRepositoryProvider;

  /**
   * Despite its name, this field holds a Provider<AuthProvider>, not the AuthProvider itself.
   */
  private final Provider<AuthProvider> authProvider;

  private final Provider<HeroShortcutManager> shortcutManagerProvider;

  private final Provider<NotificationCenterContract.IInteractor> interactorProvider;

  private final Provider<BranchIORepository> branchIORepositoryProvider;

  /**
   * Both scheduler providers have the same Scheduler type, and unlike the module's parameters they
   * carry no names. Only their position in the constructor keeps the main and IO schedulers apart,
   * so swapping those two arguments would silently swap the threads.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public SplashModule_ProvidePresenterFactory(
      SplashModule module,
      Provider<AppInstallation> installationProvider,
      Provider<HeroSettingsRepository> settingsRepositoryProvider,
      Provider<AuthProvider> authProvider,
      Provider<HeroShortcutManager> shortcutManagerProvider,
      Provider<NotificationCenterContract.IInteractor> interactorProvider,
      Provider<BranchIORepository> branchIORepositoryProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    // Java assertions run only when the runtime enables them. With assertions off, a null provider
    // is accepted here and surfaces later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert installationProvider != null;
    this.installationProvider = installationProvider;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert authProvider != null;
    this.authProvider = authProvider;
    assert shortcutManagerProvider != null;
    this.shortcutManagerProvider = shortcutManagerProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert branchIORepositoryProvider != null;
    this.branchIORepositoryProvider = branchIORepositoryProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public final SplashContract.IPresenter get() {
    // Provider arguments are evaluated left to right in the order written: installation, settings,
    // auth, shortcut manager, interactor, repository, main scheduler, then IO scheduler. Each call
    // to get() queries every provider afresh.
    return Preconditions.checkNotNull(
        module.providePresenter(
            installationProvider.get(),
            settingsRepositoryProvider.get(),
            authProvider.get(),
            shortcutManagerProvider.get(),
            interactorProvider.get(),
            branchIORepositoryProvider.get(),
            mainSchedulerProvider.get(),
            ioSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashContract.IPresenter> create(
      SplashModule module,
      Provider<AppInstallation> installationProvider,
      Provider<HeroSettingsRepository> settingsRepositoryProvider,
      Provider<AuthProvider> authProvider,
      Provider<HeroShortcutManager> shortcutManagerProvider,
      Provider<NotificationCenterContract.IInteractor> interactorProvider,
      Provider<BranchIORepository> branchIORepositoryProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    // Takes the same arguments as the constructor, in the same order; callers must keep the main
    // scheduler provider before the IO one.
    return new SplashModule_ProvidePresenterFactory(
        module,
        installationProvider,
        settingsRepositoryProvider,
        authProvider,
        shortcutManagerProvider,
        interactorProvider,
        branchIORepositoryProvider,
        mainSchedulerProvider,
        ioSchedulerProvider);
  }
}
