/*
 * Pairs the splash view, which opens an ordered list of screens together with a deep link, with
 * its presenter, which is driven by start and stop events.
 */
package br.com.fendelin.ui.splash;

import android.support.annotation.Nullable;

import br.com.fendelin.ui.util.AppScreen;

import java.util.List;

public interface SplashContract {

  interface IView {

    void openScreen(List<AppScreen> appScreens, String deepLink);
  }


  interface IPresenter {

    void onSplashStart(String deepLink, @Nullable String centerNotificationJson);

    void onViewGone();
  }
}
