/*
 * Stand-in for Helpshift's com.helpshift.support.Support (the served SDK 4.9.1 keeps every other
 * class). Helpshift's screens need its service, which can't be had here: this one shows none and
 * keeps what the app hands them (the conversation's config, the dynamic form's flows), and the
 * delegate that the service's answers would reach.
 */
package com.helpshift.support;

import android.app.Activity;

import com.helpshift.support.flows.Flow;

import java.io.File;
import java.util.List;

public final class Support {

    /** What the SDK tells the app of its conversations. */
    public interface Delegate {
        void sessionBegan();

        void sessionEnded();

        void newConversationStarted(String issueId);

        void conversationEnded();

        void userRepliedToConversation(String message);

        void userCompletedCustomerSatisfactionSurvey(int rating, String feedback);

        void displayAttachmentFile(File file);

        void didReceiveNotification(int unreadMessagesCount);
    }

    private static final Support INSTANCE = new Support();
    private static Delegate delegate;
    private static ApiConfig shownConversation;
    private static List<Flow> shownForm;

    private Support() {
    }

    public static Support getInstance() {
        return INSTANCE;
    }

    public static void setDelegate(Delegate supportDelegate) {
        delegate = supportDelegate;
    }

    public static Delegate getDelegate() {
        return delegate;
    }

    public static void setUserIdentifier(String identifier) {
    }

    public static void showConversation(Activity activity, ApiConfig config) {
        shownConversation = config;
    }

    public static void showDynamicForm(Activity activity, List<Flow> flows) {
        shownForm = flows;
    }

    /** The config of the last conversation shown, or null. */
    public static ApiConfig shownConversation() {
        return shownConversation;
    }

    /** The flows of the last dynamic form shown, or null. */
    public static List<Flow> shownForm() {
        return shownForm;
    }
}
