/*
 * Wraps the Helpshift SDK for in-app customer support. The constructor installs the SDK with a
 * fixed install configuration. setUserData identifies the user, and the navigation methods open
 * either a plain conversation or a dynamic form built from ChatSubjects. init registers a delegate
 * that turns SDK callbacks into calls on the injected interactor, which records issue starts,
 * issue closes and unread counts. The constructor has to run before the other methods are used. An
 * install failure is only logged to Crashlytics and is not rethrown.
 */
package br.com.fendelin.domain.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import br.com.fendelin.R;
import br.com.fendelin.domain.support.model.ChatSubjects;
import br.com.fendelin.domain.support.model.SupportSubject;

import com.crashlytics.android.Crashlytics;
import com.google.common.collect.ImmutableMap;
import com.helpshift.All;
import com.helpshift.Core;
import com.helpshift.InstallConfig;
import com.helpshift.exceptions.InstallException;
import com.helpshift.support.ApiConfig;
import com.helpshift.support.Metadata;
import com.helpshift.support.Support;
import com.helpshift.support.flows.ConversationFlow;
import com.helpshift.support.flows.Flow;
import com.helpshift.support.flows.SingleFAQFlow;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class UserSupport {

    /**
     * Config for the direct chat screen: name and email are hidden and not required, the user goes
     * straight into the conversation after contacting support, and no resolution question is
     * asked.
     */
    private final ApiConfig apiConfig = new ApiConfig.Builder()
            .setHideNameAndEmail(true)
            .setRequireEmail(false)
            .setGotoConversationAfterContactUs(true)
            .setShowConversationResolutionQuestion(false)
            .build();

    /**
     * Install-time SDK settings: in-app notifications with the app's small and large icons,
     * fallback to the default language, and a custom font loaded from the given path.
     */
    private final InstallConfig installConfig = new InstallConfig.Builder()
            .setEnableInAppNotification(true)
            .setEnableDefaultFallbackLanguage(true)
            .setNotificationIcon(R.drawable.ic_notification)
            .setLargeNotificationIcon(R.mipmap.ic_launcher)
            .setFont("/fonts/FelbridgePro-Regular.otf")
            .build();

    /**
     * Receives the issue and unread-count events that the delegate set in init forwards.
     */
    private final UserSupportContract.Interactor interactor;

    public UserSupport(Application application, UserSupportContract.Interactor interactor) {
        this.interactor = interactor;
        // Registers the Helpshift provider, which Core.install below depends on having been set
        // first.
        Core.init(All.getInstance());
        try {
            Core.install(
                    application,
                    "YOUR_HELPSHIFT_API_KEY",
                    "YOUR_HELPSHIFT_DOMAIN",
                    "YOUR_HELPSHIFT_APP_ID",
                    installConfig
            );
            // Sets the SDK language from the device default locale, for example pt_BR. This runs
            // only if install succeeded, because a thrown InstallException skips it.
            Core.setSDKLanguage(Locale.getDefault().toString());
        } catch (InstallException e) {
            // The failure is logged and swallowed, so construction still succeeds even though the
            // SDK was not installed.
            Crashlytics.logException(e);
        }
    }

    /**
     * The three calls use the same id, so the SDK's name and email, its login and its support user
     * identifier all describe one identity.
     */
    public void setUserData(@NonNull String name, @NonNull String email, @NonNull String id) {
        Core.setNameAndEmail(name, email);
        Core.login(id, name, email);
        Support.setUserIdentifier(id);
    }

    public void navigateToChatScreen(@NonNull Activity activity) {
        Support.showConversation(activity, apiConfig);
    }

    /**
     * Builds one flow per subject, in list order, and shows them as a dynamic form. An empty
     * subject list gives a form with no flows.
     */
    public void navigateToChatSubjects(@NonNull Activity activity, ChatSubjects subjects) {
        List<SupportSubject> list = subjects.subjects();
        List<Flow> flowsList = new ArrayList<>();
        for (SupportSubject subject : list) {
            // Each subject gets its own config. It matches the chat screen config except that the
            // resolution question is shown, and it adds the subject label as metadata and the
            // subject tag as an issue tag.
            ApiConfig supportConfig = new ApiConfig.Builder()
                    .setHideNameAndEmail(true)
                    .setRequireEmail(false)
                    .setGotoConversationAfterContactUs(true)
                    .setShowConversationResolutionQuestion(true)
                    .setCustomMetadata(new Metadata(ImmutableMap.<String, Object>builder().put("subject", subject.label()).build(), Arrays.asList(subject.tag()).toArray(new String[1])))
                    .build();
            // A subject whose type is neither FAQ nor CONVERSATION adds no flow and is skipped
            // without notice.
            if (subject.type() == SupportSubject.Type.FAQ) {
                flowsList.add(new SingleFAQFlow(subject.label(), subject.faqId(), supportConfig));
            } else if (subject.type() == SupportSubject.Type.CONVERSATION) {
                flowsList.add(new ConversationFlow(subject.label(), supportConfig));
            }
        }
        // Because flowsList keeps list order, the form lists subjects in the same order as
        // ChatSubjects.
        Support.showDynamicForm(activity, flowsList);
    }

    /**
     * The interactor receives no SDK events until this has been called. Callbacks with empty
     * bodies do nothing.
     */
    public void init() {
        Support.setDelegate(new Support.Delegate() {

            @Override
            public void conversationEnded() {

            }

            @Override
            public void newConversationStarted(String issueId) {
                // The SDK's issueId is not passed on, so the interactor only learns that some new
                // issue began.
                interactor.startNewIssue();
            }

            @Override
            public void userRepliedToConversation(String message) {
                // Only this exact reply text closes the issue, and any other reply leaves it open.
                // The constant comes first, so a null message just gives false.
                if ("User accepted the solution".equals(message)) {
                    interactor.closeCurrentIssue();
                }
            }

            @Override
            public void userCompletedCustomerSatisfactionSurvey(int rating, String feedback) {

            }

            @Override
            public void displayAttachmentFile(File file) {

            }

            @Override
            public void didReceiveNotification(int unreadMessagesCount) {
                // Passes the SDK's unread count to the interactor as is, and the interactor stores
                // it through its repository.
                interactor.updateUnreadMessages(unreadMessagesCount);
            }

            @Override
            public void sessionBegan() {

            }

            @Override
            public void sessionEnded() {

            }
        });
    }

    /**
     * Registers the push token with the SDK for this device.
     */
    public void updatePushToken(@NonNull String token, @NonNull Context context) {
        Core.registerDeviceToken(context, token);
    }

    /**
     * Logs the user out of the SDK, so setUserData has to run again before support is tied to a
     * user.
     */
    public void logout() {
        Core.logout();
    }
}
