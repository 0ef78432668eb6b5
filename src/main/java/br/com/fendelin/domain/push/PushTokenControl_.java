/*
 * Lazily creates and keeps one PushTokenControl subclass for the whole process, built on the
 * application context so it does not hold on to an activity.
 */
package br.com.fendelin.domain.push;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PushTokenControl_ extends PushTokenControl {

  private static PushTokenControl_ instance_;

  private Context context_;

  private PushTokenControl_(Context context) {
    context_ = context;
  }

  public static PushTokenControl_ getInstance_(Context context) {
    if (instance_ == null) {
      // The current notifier is cleared while the instance is constructed and restored afterwards,
      // so construction happens with no notifier in place.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new PushTokenControl_(context.getApplicationContext());
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }
}
