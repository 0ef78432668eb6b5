/*
 * Creates one shared CrashlyticsTracker the first time it is requested and returns that same
 * object on every later call. The view-change notifier is cleared while the object is built and
 * restored afterwards.
 */
package br.com.fendelin.domain.analytics.tracker;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CrashlyticsTracker_ extends CrashlyticsTracker {
  private Context context;
  private static CrashlyticsTracker_ instance_;

  private CrashlyticsTracker_(Context context) {
    this.context = context;
  }

  public static CrashlyticsTracker_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // It keeps the application context and not the caller's, so the long-lived singleton does
      // not hold on to an Activity.
      instance_ = new CrashlyticsTracker_(context.getApplicationContext());
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

}
