/*
 * Handles a failed conversation-creation request. It reads the status code from the message's map,
 * clears the is_reporting_issue session flag, and hands the code to the listener so it can show an
 * error view.
 */
package com.helpshift.support.handlers;

import android.os.Handler;
import android.os.Message;

import com.helpshift.support.storage.IMAppSessionStorage;

import java.util.HashMap;

public class CreateConversationFailureHandler extends Handler {
    interface CreateConversationFailureListener {
        void showErrorViewOnCreateConversationFailure(int statusCode);
    }

    private CreateConversationFailureListener listener;

    CreateConversationFailureHandler(CreateConversationFailureListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        HashMap data = (HashMap) msg.obj;
        // The value is unboxed to int when passed on, so the map must hold a non-null Integer
        // under "status".
        Integer statusCode = (Integer) data.get("status");
        IMAppSessionStorage.getInstance().set("is_reporting_issue", false);
        listener.showErrorViewOnCreateConversationFailure(statusCode);
    }
}
