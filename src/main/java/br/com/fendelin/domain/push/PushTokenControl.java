/*
 * Obtains the device push token and passes it on. setup reads the token from InstanceID on the
 * given scheduler and stores it through UserSupport. It sends the token to Mixpanel only while
 * ApiHandler reports a logged-in user. Failures go to Crashlytics and are not thrown. inject must
 * supply every collaborator before setup, because setup uses all of them and this class sets them
 * nowhere else.
 */
package br.com.fendelin.domain.push;

import android.content.Context;

import br.com.fendelin.domain.analytics.tracker.MixpanelTracker;
import br.com.fendelin.domain.api.ApiHandler;
import br.com.fendelin.domain.support.UserSupport;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.iid.InstanceID;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class PushTokenControl {

  Context context;

  ApiHandler apiHandler;

  MixpanelTracker mixpanelTracker;

  UserSupport userSupport;

  InstanceID instanceId;

  private Scheduler scheduler;

  public void inject(
          Context context,
          UserSupport userSupport,
          InstanceID instanceId,
          MixpanelTracker mixpanelTracker,
          ApiHandler apiHandler,
          Scheduler scheduler
  ) {
    this.context = context;
    this.userSupport = userSupport;
    this.instanceId = instanceId;
    this.mixpanelTracker = mixpanelTracker;
    this.apiHandler = apiHandler;
    this.scheduler = scheduler;
  }

  public void setup() {
    // Any exception from getToken is replaced by InvalidPushTokenException, so Crashlytics records
    // that type and not the original cause.
    Single.create(emitter -> {
      try {
        String pushToken = instanceId.getToken("YOUR_GCM_SENDER_ID", "GCM");
        if (pushToken == null || pushToken.isEmpty()) {
          emitter.onError(new InvalidPushTokenException());
        }
        emitter.onSuccess(pushToken);
      } catch (Throwable throwable) {
        emitter.onError(new InvalidPushTokenException());
      }
    })
        .subscribeOn(scheduler)
        .subscribe(token -> {
          userSupport.updatePushToken((String) token, context);
          if (apiHandler.isLogged()) {
            mixpanelTracker.updatePushToken((String) token);
          }
        }, Crashlytics::logException);
  }

}
