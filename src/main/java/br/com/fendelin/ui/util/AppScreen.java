/*
 * Fixed set of navigable screens, each tied to the activity class that opens it, plus the mapping
 * from a deep link to one of them. fromDeeplink tests link names in a fixed order and returns the
 * first match. hero and myaccount match only for an authenticated user, and any other link gives
 * null. SPLASH, ONBOARDING and HOME are never returned by it.
 */
package br.com.fendelin.ui.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import br.com.fendelin.hero.presentation.onboarding.HeroOnboardingActivity;
import br.com.fendelin.shared.deeplink.DeepLink;
import br.com.fendelin.shared.deeplink.Screen;
import br.com.fendelin.ui.account.AccountActivity_;
import br.com.fendelin.ui.home.HomeActivity_;
import br.com.fendelin.ui.invite.InviteActivity;
import br.com.fendelin.ui.onboard.OnboardingActivity_;
import br.com.fendelin.ui.password.reset.PasswordResetActivity_;
import br.com.fendelin.ui.splash.SplashActivity_;
import br.com.fendelin.ui.web.WebViewActivity_;

public class AppScreen extends Screen {

    public static final AppScreen SPLASH = new AppScreen(SplashActivity_.class);
    public static final AppScreen ONBOARDING = new AppScreen(OnboardingActivity_.class);
    public static final AppScreen HOME = new AppScreen(HomeActivity_.class);
    public static final AppScreen WEB = new AppScreen(WebViewActivity_.class);
    public static final AppScreen PASSWORD_RESET = new AppScreen(PasswordResetActivity_.class);
    public static final AppScreen INVITE = new AppScreen(InviteActivity.class);
    public static final AppScreen HERO = new AppScreen(HeroOnboardingActivity.class);
    public static final AppScreen MY_ACCOUNT = new AppScreen(AccountActivity_.class);
    private Class<? extends AppCompatActivity> screenClass;

    /**
     * Private, so the static constants are the only instances and can be compared by identity.
     */
    private AppScreen(Class<? extends AppCompatActivity> screenClass) {
        this.screenClass = screenClass;
    }

    @Nullable
    public static AppScreen fromDeeplink(@NonNull DeepLink link, boolean isAuthenticated) {
        if (link.is("create_password") || link.is("reset_password")) {
            return PASSWORD_RESET;
        } else if (link.is("quotation") || link.is("webview") || link.is("http_url")) {
            return WEB;
        } else if (link.is("invitefriends")) {
            return INVITE;
        } else if (link.is("hero") && isAuthenticated) {
            return HERO;
        } else if (link.is("myaccount") && isAuthenticated) {
            return MY_ACCOUNT;
        }
        return null;
    }

    @NonNull
    @Override
    public Class<? extends AppCompatActivity> getScreenClass() {
        return screenClass;
    }

}
