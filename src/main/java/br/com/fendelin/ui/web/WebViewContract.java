/*
 * Pairs the web screen's view and presenter. start receives a deep link, and the presenter answers
 * through the view by reporting a shortcut, opening a page or terminating.
 */
package br.com.fendelin.ui.web;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;

import br.com.fendelin.shared.model.PolicyType;

public interface WebViewContract {

    interface IView {

        @TargetApi(Build.VERSION_CODES.N_MR1)
        void reportQuotationShortcutUsed(String id);

        void openUrl(String deepLink, PolicyType type, @NonNull Uri uri);

        void terminate();

    }

    interface IPresenter {

        void start(String deepLink);

    }

}
