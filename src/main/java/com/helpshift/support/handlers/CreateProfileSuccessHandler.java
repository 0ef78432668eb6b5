/*
 * Continues the flow after a profile is created. It stores the new profile id, fetches issues, and
 * sends the create-issue request only once that fetch succeeds, using handlers obtained from the
 * listener. A failed fetch goes straight to the conversation failure handler. updateUAToken is
 * called right after the fetch is queued, without waiting for it.
 */
package com.helpshift.support.handlers;

import android.os.Handler;
import android.os.Message;

import com.helpshift.exceptions.IdentityException;
import com.helpshift.support.HSApiData;
import com.helpshift.util.HSLogger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateProfileSuccessHandler extends Handler {
    interface CreateProfileSuccessListener {
        CreateConversationSuccessHandler getCreateConversationSuccessHandler(String username, String email, String screenshotPath);
        CreateConversationFailureHandler getCreateConversationFailureHandler();
    }

    private HSApiData apiData;
    private String description;
    private HashMap customFields;
    private String username;
    private String email;
    private String screenshotPath;
    private CreateProfileSuccessListener listener;

    CreateProfileSuccessHandler(HSApiData apiData, String description, String username, String email, String screenshotPath, HashMap customFields, CreateProfileSuccessListener listener) {
        this.apiData = apiData;
        this.description = description;
        this.username = username;
        this.email = email;
        this.screenshotPath = screenshotPath;
        this.customFields = customFields;
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message profileMsg) {
        try {
            HashMap data = (HashMap) profileMsg.obj;
            JSONObject response = (JSONObject) data.get("response");
            // toString accepts the id whether the JSON holds it as a number or a string; a missing
            // "id" throws JSONException and skips both requests.
            apiData.setProfileId(response.get("id").toString());
            // Create the issue once the getIssues request succeeds
            apiData.getIssues(
                    new Handler() {
                        // The anonymous Handler binds to the Looper of the thread running
                        // handleMessage, so this callback runs on that same thread.
                        @Override
                        public void handleMessage(Message getIssuesMsg) { // getIssues succeeded, no processing needed
                            try {
                                // If createIssue throws IdentityException, the error is only
                                // logged and no failure handler is called.
                                apiData.createIssue(listener.getCreateConversationSuccessHandler(username, email, screenshotPath), listener.getCreateConversationFailureHandler(), description, customFields);
                            } catch (IdentityException e) {
                                HSLogger.d("HelpShift_ProfileSucc", "Something really foul has happened", e);
                            }
                        }
                    }, listener.getCreateConversationFailureHandler());
            apiData.updateUAToken();
        } catch (JSONException e) {
            HSLogger.d("HelpShift_ProfileSucc", "CreateProfileSuccessHandler, error handling message", e);
        }
    }
}
