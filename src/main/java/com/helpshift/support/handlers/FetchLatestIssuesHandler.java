/*
 * Final step after a successful screenshot upload. Whatever message arrives, it clears the
 * screenshot, resets the is_reporting_issue flag and asks the listener to exit, in that order.
 */
package com.helpshift.support.handlers;

import android.os.Handler;
import android.os.Message;

import com.helpshift.support.storage.IMAppSessionStorage;

class FetchLatestIssuesHandler extends Handler {
    interface FetchLatestIssuesListener {
        void handleExit();
        void clearScreenshot();
    }

    private FetchLatestIssuesListener listener;

    FetchLatestIssuesHandler(FetchLatestIssuesListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        // Clear the reporting state after everything is complete
        listener.clearScreenshot();
        IMAppSessionStorage.getInstance().set("is_reporting_issue", false);
        listener.handleExit();
    }
}
