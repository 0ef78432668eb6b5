/*
 * Runs when a screenshot upload succeeds. It reports the uploaded attachment URL as a funnel
 * event, tells the delegate about the reply, deletes the local message named by meta.refers, and
 * refreshes the latest issues. The two steps sit in separate try blocks, so a malformed attachment
 * list does not stop the cleanup and refresh.
 */
package com.helpshift.support.handlers;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.helpshift.support.HSApiData;
import com.helpshift.support.HSFunnel;
import com.helpshift.support.SupportInternal;
import com.helpshift.support.storage.IssuesDataSource;
import com.helpshift.util.HSLogger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class ScreenshotUploadSuccessHandler extends Handler {
    interface ScreenshotUploadSuccessListener {
        FetchLatestIssuesHandler getFetchLatestIssuesHandler();
    }

    private HSApiData apiData;
    private SupportInternal.Delegate delegate;
    private String conversationId;
    private String screenshotPath;
    private ScreenshotUploadSuccessListener listener;

    ScreenshotUploadSuccessHandler(HSApiData apiData, String conversationId, String screenshotPath, ScreenshotUploadSuccessListener listener) {
        this.apiData = apiData;
        this.delegate = SupportInternal.getDelegate();
        this.conversationId = conversationId;
        this.screenshotPath = screenshotPath;
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        HashMap data = (HashMap) msg.obj;
        JSONObject response = (JSONObject) data.get("response");

        try {

            JSONObject event = new JSONObject();
            event.put("type", "url");
            // Takes the first entry of meta.attachments; an empty or missing array throws and
            // skips only the event and the delegate call.
            event.put("body", response.getJSONObject("meta").getJSONArray("attachments").getJSONObject(0).getString("url"));
            event.put("id", this.conversationId);
            HSFunnel.pushEvent("m", event);

            if(delegate != null)
                delegate.userRepliedToConversation("User sent a screenshot");
        } catch (JSONException e) {
            HSLogger.d("HelpShift_UploadSucc", "ScreenshotUploadSuccessHandler, error adding event", e);
        }
        try {
            // Delete the message that the response refers to
            String refersMessageId = response.getJSONObject("meta").getString("refers");

            // An empty refers id deletes nothing, but the refresh below still runs.
            if (!TextUtils.isEmpty(refersMessageId))
                IssuesDataSource.deleteMessage(refersMessageId);

            // Both arguments are fresh FetchLatestIssuesHandler instances, so whichever one
            // getLatestIssues signals, the screenshot is cleared and the screen exits.
            apiData.getLatestIssues(this.listener.getFetchLatestIssuesHandler(), this.listener.getFetchLatestIssuesHandler());
        } catch (JSONException e) {
            HSLogger.d("HelpShift_UploadSucc", "ScreenshotUploadSuccessHandler, error handling message.", e);
        }
    }
}
