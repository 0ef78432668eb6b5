/*
 * Defines the support interactor that UserSupport calls from SDK callbacks. It also exposes chat
 * subjects, unread-message state and whether a support issue is open, as RxJava streams.
 */
package br.com.fendelin.domain.support;

import br.com.fendelin.domain.support.model.ChatSubjects;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface UserSupportContract {

    interface Interactor {

        Single<ChatSubjects> getChatSubjects();

        Observable<Boolean> hasChatUnreadMessages();

        Single<Boolean> hasOpenedSupportIssue();

        void startNewIssue();

        void closeCurrentIssue();

        void updateUnreadMessages(int unreadMessagesCount);
    }
}
