/*
 * Splash screen that asks its presenter where to go and then launches the chosen screens. onCreate
 * builds a SplashModule subcomponent that injects the presenter. onStart passes the launch
 * intent's data string and notification JSON to the presenter, which calls openScreen back with an
 * ordered list of screens. onStop lets the presenter cancel its pending work.
 */
package br.com.fendelin.ui.splash;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import br.com.fendelin.CustomApplication;
import br.com.fendelin.R;
import br.com.fendelin.shared.presentation.rx.RxActivity;
import br.com.fendelin.ui.splash.di.SplashModule;
import br.com.fendelin.ui.util.AppScreen;
import br.com.fendelin.util.Navigation;

import com.crashlytics.android.Crashlytics;

import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_empty)
public class SplashActivity extends RxActivity implements SplashContract.IView {

  @Inject
  SplashContract.IPresenter presenter;

  @Bean
  Navigation navigation;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((CustomApplication) (getApplication())).getAppComponent().plus(new SplashModule(this, this)).inject(this);
  }

  @Override
  public void openScreen(List<AppScreen> screens, String deepLink) {
    List<Intent> intents = navigation.createIntentsFor(this, screens, deepLink);
    // A single intent is launched directly. With more than one, a task stack is built in list
    // order, so the last screen is shown and the earlier ones sit beneath it.
    if (intents.size() == 1) {
      startIntents(intents);
    } else {
      TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

      for (Intent intent : intents) {
        stackBuilder.addNextIntent(intent);
      }

      PendingIntent pendingIntent =
          stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

      try {
        overridePendingTransition(android.R.anim.fade_in, 0);
        pendingIntent.send();
      } catch (PendingIntent.CanceledException e) {
        // If the pending intent was cancelled, the error is logged and only the first screen is
        // started, without the stack.
        Crashlytics.logException(e);

        startIntents(intents);
      }
    }
  }

  private void startIntents(List<Intent> intents) {
    // Only the first intent is started. An empty list would throw IndexOutOfBoundsException here.
    startActivity(intents.get(0));
  }

  @Override
  protected void onStart() {
    super.onStart();

    // Read in onStart rather than onCreate, so an intent replaced by onNewIntent is picked up on
    // the next start.
    String deepLink = getIntent().getDataString();
    String centerNotificationJson = getIntent().getStringExtra("CENTER_NOTIFICATION_JSON");

    presenter.onSplashStart(deepLink, centerNotificationJson);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    // This only stores the new intent; routing for it happens in the following onStart.
    setIntent(intent);
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Lets the presenter dispose its pending deep-link subscription, so no routing callback
    // reaches a stopped activity.
    presenter.onViewGone();
  }
}
