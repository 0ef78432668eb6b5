/*
 * Runs when the server confirms a new conversation. It persists the returned issue, resets the
 * saved draft texts and pushes a funnel event. It then either starts uploading the pending
 * screenshot or ends the reporting flow. With a screenshot, is_reporting_issue stays set here and
 * is cleared later by the upload handlers.
 */
package com.helpshift.support.handlers;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.helpshift.support.HSApiData;
import com.helpshift.support.HSFunnel;
import com.helpshift.support.HSStorage;
import com.helpshift.support.SupportInternal;
import com.helpshift.support.storage.IMAppSessionStorage;
import com.helpshift.support.util.AttachmentUtil;
import com.helpshift.support.viewstructs.HSMsg;
import com.helpshift.util.HSLogger;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateConversationSuccessHandler extends Handler {
    private HSStorage storage;
    private HSApiData apiData;
    /**
     * Captured when the handler is built, so a delegate set afterwards is not notified; may be
     * null.
     */
    private SupportInternal.Delegate delegate;
    private String username;
    private String email;
    private String screenshotPath;
    private CreateConversationSuccessListener listener;

    interface CreateConversationSuccessListener {
        ScreenshotUploadSuccessHandler getScreenshotUploadSuccessHandler(String conversationId, String screenshotPath);
        ScreenshotUploadFailureHandler getScreenshotUploadFailureHandler(String messageId);
        void handleExit();
        void setDescriptionText(String text);
    }

    CreateConversationSuccessHandler(HSApiData apiData, String username, String email, String screenshotPath, CreateConversationSuccessListener listener) {
        this.apiData = apiData;
        this.storage = apiData.storage;
        this.delegate = SupportInternal.getDelegate();
        this.username = username;
        this.email = email;
        this.screenshotPath = screenshotPath;
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            HashMap data = (HashMap) msg.obj;
            String message = (String) data.get("message-text");
            JSONObject response = (JSONObject) data.get("response");
            // A missing "id" or "created_at" throws JSONException, which skips every later step,
            // including the exit, and is only logged.
            String issueId = response.getString("id");
            JSONArray issuesArray = new JSONArray();
            issuesArray.put(response);

            String profileId = apiData.getProfileId();
            String login_id = apiData.getLoginId();
            storage.setIssuesTs(response.getString("created_at"), profileId);
            storage.storeIssues(issuesArray, profileId, true, false);
            apiData.setUsername(username);
            apiData.setEmail(email);
            // Empty strings reset the stored reply for this profile and the conversation detail
            // and archival prefill text for this login.
            storage.storeReply("", profileId);
            storage.storeConversationDetail("", login_id);
            storage.storeIssueArchivalPrefillText("", login_id);

            listener.setDescriptionText("");

            JSONObject funnelData = new JSONObject();
            //since an issue has been successfully started, send success funnel push event
            try {
                // "tt" is "c" when the response's "chat?" flag is true, and "i" otherwise,
                // including when the key is absent.
                String ttValue = response.optBoolean("chat?", false) ? "c" : "i";
                funnelData.put("tt", ttValue);
            } catch (JSONException e) {
                HSLogger.d("Helpshift_ConvSuccess", "CreateConversationSuccessHandler, error adding funnel events : ", e);
            }
            HSFunnel.pushEvent("p", funnelData);

            if (!TextUtils.isEmpty(screenshotPath)) {
                storage.setForegroundIssue(issueId);
                // Adds a local message for the screenshot; its id goes to the failure handler, and
                // the issue id goes to the upload request and success handler.
                HSMsg screenshotMessage = AttachmentUtil.addAndGetLocalRscMsg(issueId, screenshotPath, true);
                apiData.addScMessage(listener.getScreenshotUploadSuccessHandler(issueId, screenshotPath),
                        listener.getScreenshotUploadFailureHandler(screenshotMessage.id), apiData.getProfileId(), issueId, "", "sc", screenshotMessage.id, screenshotMessage.screenshot);
            } else {
                // Without a screenshot nothing else is pending, so the flag is cleared and the
                // screen exits right away.
                IMAppSessionStorage.getInstance().set("is_reporting_issue", false);
                listener.handleExit();
            }
            //start the poller to get inapp timely
            apiData.startInAppNotificationPoller();
            if(delegate != null)
                delegate.newConversationStarted(message);

        } catch (JSONException e) {
            HSLogger.d("Helpshift_ConvSuccess", "CreateConversationSuccessHandler, error handling message", e);
        }
    }
}
