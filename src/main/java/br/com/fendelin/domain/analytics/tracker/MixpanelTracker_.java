/*
 * Creates the one shared MixpanelTracker the first time it is requested. It binds the application
 * context and injects app and PushTokenControl before returning the object, so a later setup call
 * can use them. Later calls return the same object.
 */
package br.com.fendelin.domain.analytics.tracker;

import android.content.Context;

import br.com.fendelin.CustomApplication_;
import br.com.fendelin.domain.push.PushTokenControl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MixpanelTracker_ extends MixpanelTracker {
    private Context context;
    private static MixpanelTracker_ instance_;

    private MixpanelTracker_(Context context) {
        this.context = context;
    }

    public static MixpanelTracker_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new MixpanelTracker_(context.getApplicationContext());
            // Fields are injected before the notifier is restored and before any caller receives
            // the instance.
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        app = CustomApplication_.getInstance();
        pushTokenControl = PushTokenControl_.getInstance_(context);
    }

}
