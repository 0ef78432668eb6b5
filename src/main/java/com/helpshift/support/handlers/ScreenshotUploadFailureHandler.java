/*
 * Handles a failed screenshot upload. It clears the in-progress mark on the local screenshot
 * message, clears the screenshot, resets is_reporting_issue and exits; the message content is
 * ignored.
 */
package com.helpshift.support.handlers;

import android.os.Handler;
import android.os.Message;

import com.helpshift.support.storage.IMAppSessionStorage;
import com.helpshift.util.HSLogger;

class ScreenshotUploadFailureHandler extends Handler {
    interface ScreenshotUploadFailureListener {
        void clearScreenshot();
        void handleExit();
    }

    private String messageId;
    private ScreenshotUploadFailureListener listener;

    ScreenshotUploadFailureHandler(String messageId, ScreenshotUploadFailureListener listener) {
        this.messageId = messageId;
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        // messageId is the id of the local screenshot message created by
        // CreateConversationSuccessHandler.
        com.helpshift.support.model.Message.setInProgress(messageId, false);
        listener.clearScreenshot();
        IMAppSessionStorage.getInstance().set("is_reporting_issue", false);

        HSLogger.d("Helpshift_UploadFail", "Screenshot upload failed.");
        listener.handleExit();
    }
}
