/*
 * Decides which screens the splash view opens. onSplashStart first marks a pushed notification as
 * seen. For a plain link on a later opening, it routes the launch deep link at once. For a Branch
 * link, or for the first app opening, it waits for the asynchronous deep link from the Branch
 * repository and routes that instead. routeDeepLink builds the list: an optional deep-link screen
 * first, then onboarding or home depending on login state. It then marks the installation and
 * calls the view. onViewGone disposes the pending deep-link subscription.
 */
package br.com.fendelin.ui.splash;

import android.support.annotation.Nullable;

import br.com.fendelin.data.repository.deeplink.BranchIORepository;
import br.com.fendelin.domain.notification.CenterNotification;
import br.com.fendelin.domain.notification.NotificationCenterContract;
import br.com.fendelin.hero.data.repository.interfaces.HeroSettingsRepository;
import br.com.fendelin.hero.domain.shortcut.HeroShortcutManager;
import br.com.fendelin.shared.AuthProvider;
import br.com.fendelin.shared.deeplink.DeepLink;
import br.com.fendelin.ui.util.AppScreen;
import br.com.fendelin.util.AppInstallation;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SplashPresenter implements SplashContract.IPresenter {

    private final SplashContract.IView view;
    private final AppInstallation appInstallation;
    private final HeroSettingsRepository heroSettingsRepository;
    private final AuthProvider authProvider;
    private final BranchIORepository branchIORepository;
    private final HeroShortcutManager heroShortcutManager;

    private final NotificationCenterContract.IInteractor notificationInteractor;
    private final Scheduler mainScheduler;
    private final Scheduler ioScheduler;
    /**
     * Holds only the async deep-link subscription from the latest onSplashStart. Each start
     * overwrites it, and onViewGone disposes it.
     */
    private Disposable disposable;


    public SplashPresenter(
        SplashContract.IView view,
        AppInstallation appInstallation,
        HeroSettingsRepository heroSettingsRepository,
        AuthProvider authProvider,
        BranchIORepository branchIORepository,
        HeroShortcutManager heroShortcutManager,
        NotificationCenterContract.IInteractor notificationInteractor,
        Scheduler mainScheduler,
        Scheduler ioScheduler) {

        this.view = view;
        this.appInstallation = appInstallation;
        this.heroSettingsRepository = heroSettingsRepository;
        this.authProvider = authProvider;
        this.branchIORepository = branchIORepository;
        this.heroShortcutManager = heroShortcutManager;
        this.notificationInteractor = notificationInteractor;
        this.mainScheduler = mainScheduler;
        this.ioScheduler = ioScheduler;
    }

    @Override
    public void onSplashStart(String deepLink, @Nullable String centerNotificationJson) {
        final DeepLink originalLink = deepLink != null ? DeepLink.build(deepLink) : null;
        final boolean isBranchIO = originalLink != null && originalLink.is(DeepLink.BRANCH_IO);
        final boolean firstAppOpening = appInstallation.isFirstAppOpening();
        // Example: a plain link on a later opening gives false and routes immediately. A Branch
        // link, or any launch on the first opening, gives true, and routing waits for the async
        // callback.
        final boolean shouldWaitForAsyncDeepLinking = isBranchIO || firstAppOpening;

        // Mark push notification as seen, if present
        if (centerNotificationJson != null) {
            // This subscription is not stored, so onViewGone does not cancel it; its failures are
            // only logged.
            CenterNotification centerNotification = CenterNotification.fromPushExtras(centerNotificationJson);
            notificationInteractor.updateNotificationSeen(centerNotification)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(Functions.emptyConsumer(), throwable -> Crashlytics.logException(throwable));
        }

        // We don't wait if it's not a branchIO deeplink neither the very first time the app is opened.
        if (!shouldWaitForAsyncDeepLinking) {
            routeDeepLink(deepLink);
        }

        // Subscribed even after an immediate route. In that case shouldWaitForAsyncDeepLinking is
        // false, and neither callback routes again.
        disposable = branchIORepository.loadAsyncDeeplink()
            .subscribeOn(mainScheduler)
            .observeOn(mainScheduler)
            .subscribe(asyncDeepLink -> {
              if (shouldWaitForAsyncDeepLinking) {
                // When no async link arrives, routing falls back to the link the activity was
                // launched with.
                routeDeepLink(asyncDeepLink != null ? asyncDeepLink : deepLink);
              }
            }, error -> {
              Crashlytics.logException(error);
              if (shouldWaitForAsyncDeepLinking) {
                // On error, a Branch launch routes with no link, leaving only the default screen,
                // while a first opening routes its own launch link.
                if (isBranchIO) {
                  routeDeepLink(null);
                } else {
                  routeDeepLink(deepLink);
                }
              }
            });
    }

    @Override
    public void onViewGone() {
        // Skips a missing or already-disposed subscription, so calling this before any start, or
        // twice, does nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    final void routeDeepLink(String deepLink) {
        final DeepLink link = DeepLink.build(deepLink);

        // Reported only when text was given but could not be built, so a launch with no link is
        // not logged as an error.
        if (link == null && deepLink != null) {
            Crashlytics.setString("DeepLink", deepLink);
            Crashlytics.logException(new IllegalArgumentException("Could not understand DeepLink Uri: "+ deepLink));
        }

        final List<AppScreen> destinations = new ArrayList<>();
        // We might have a route for the deep link; add it before the default screen.
        AppScreen routePriority = null;
        if (link != null) {
            // The target can depend on login state; a null result means the link maps to no
            // screen, and only the default screen follows.
            routePriority = AppScreen.fromDeeplink(link, authProvider.isLogged());
            if (routePriority != null) {
                destinations.add(routePriority);

                // Opening the hero screen through a link also saves hero as enabled in the
                // background and enables the shortcut. The save's result is ignored, and its
                // errors are only logged.
                if (routePriority == AppScreen.HERO) {
                    heroSettingsRepository.saveHeroAsEnabled()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    result -> {
                                        // do nothing
                                    },
                                    error -> { Crashlytics.logException(error); }
                            );
                    heroShortcutManager.enableHeroShortcut();
                    String utmCampaign = link.getParam("utm_campaign");
                    // Shortcut use is reported only when the link's utm_campaign parameter equals
                    // utm_shortcut.
                    if (utmCampaign != null && "utm_shortcut".equals(utmCampaign)) {
                        heroShortcutManager.reportHeroShortcutUsed();
                    }
                }
            }
        }

        // Check for onboarding
        destinations.add(!authProvider.isLogged() ? AppScreen.ONBOARDING : AppScreen.HOME);

        // Runs on every route, after the list is complete and just before the view is asked to
        // open it.
        appInstallation.install();
        view.openScreen(destinations, deepLink);
    }
}
