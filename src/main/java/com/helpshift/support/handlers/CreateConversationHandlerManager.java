/*
 * Acts as a single shared coordinator that builds the Handler objects for the report-an-issue flow
 * and relays their UI callbacks to the screen that registered last. Each handler shares one
 * HSApiData and gets the manager itself as its listener, so it can ask for the next step's
 * handlers. Profile success leads to issue creation, issue success to a screenshot upload, and
 * upload success to a fetch of the latest issues. The screen is held only weakly, so callbacks
 * that arrive after it is gone are dropped.
 */
package com.helpshift.support.handlers;

import com.helpshift.support.HSApiData;
import com.helpshift.util.HelpshiftContext;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class CreateConversationHandlerManager implements
        CreateConversationFailureHandler.CreateConversationFailureListener,
        CreateConversationSuccessHandler.CreateConversationSuccessListener,
        CreateProfileSuccessHandler.CreateProfileSuccessListener,
        FetchLatestIssuesHandler.FetchLatestIssuesListener,
        ScreenshotUploadFailureHandler.ScreenshotUploadFailureListener,
        ScreenshotUploadSuccessHandler.ScreenshotUploadSuccessListener {
    /**
     * Built once, with the application context, when the singleton is first created, and shared by
     * every handler made here.
     */
    private HSApiData apiData = new HSApiData(HelpshiftContext.getApplicationContext());
    /**
     * Null until setCreateConversationListener is first called; being weak, it does not keep a
     * finished screen reachable.
     */
    private WeakReference<CreateConversationListener> listenerRef;

    public interface CreateConversationListener {
        public void handleExit();
        public void clearScreenshot();
        public void setDescriptionText(String text);
        public void showErrorViewOnCreateConversationFailure(int statusCode);
    }

    public static CreateConversationHandlerManager getInstance() {
        return LazyHolder.instance;
    }

    @Override
    public CreateConversationSuccessHandler getCreateConversationSuccessHandler(String username, String email, String screenshotPath) {
        return new CreateConversationSuccessHandler(apiData, username, email, screenshotPath, this);
    }

    @Override
    public CreateConversationFailureHandler getCreateConversationFailureHandler() {
        return new CreateConversationFailureHandler(this);
    }

    public CreateProfileSuccessHandler getCreateProfileSuccessHandler(String description, String username,
                                                                      String email, String screenshotPath,
                                                                      HashMap customFields) {
        return new CreateProfileSuccessHandler(apiData, description, username, email, screenshotPath,
                customFields, this);
    }

    @Override
    public ScreenshotUploadSuccessHandler getScreenshotUploadSuccessHandler(String conversationId, String screenshotPath) {
        return new ScreenshotUploadSuccessHandler(apiData, conversationId, screenshotPath, this);
    }

    @Override
    public ScreenshotUploadFailureHandler getScreenshotUploadFailureHandler(String messageId) {
        return new ScreenshotUploadFailureHandler(messageId, this);
    }

    @Override
    public FetchLatestIssuesHandler getFetchLatestIssuesHandler() {
        return new FetchLatestIssuesHandler(this);
    }

    public void setCreateConversationListener(CreateConversationListener listener) {
        // There is a single slot, so this replaces any earlier listener and only the latest screen
        // gets callbacks.
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleExit() {
        // Does nothing when no listener was set or it has been collected; the other relay methods
        // below follow the same pattern.
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().handleExit();
        }
    }

    @Override
    public void clearScreenshot() {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().clearScreenshot();
        }
    }

    @Override
    public void setDescriptionText(String text) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().setDescriptionText(text);
        }
    }

    @Override
    public void showErrorViewOnCreateConversationFailure(int statusCode) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().showErrorViewOnCreateConversationFailure(statusCode);
        }
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization makes that happen once even with concurrent callers.
     */
    private static class LazyHolder {
        private static final CreateConversationHandlerManager instance = new CreateConversationHandlerManager();
    }
}
