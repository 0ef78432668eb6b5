/*
 * Supplies the single shared ApiHandler. It is built on first request with the application context
 * and returned unchanged afterwards. Its collaborators still have to be set and create called
 * before requests will work.
 */
package br.com.fendelin.domain.api;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ApiHandler_
    extends ApiHandler
{

    private Context appContext;
    private static ApiHandler_ instance_;

    private ApiHandler_(Context context) {
        this.appContext = context;
    }

    public static ApiHandler_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ApiHandler_(context.getApplicationContext());
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

}
