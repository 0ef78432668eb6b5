/*
 * Sits between the repository and UserSupport. Chat subject responses become a ChatSubjects model,
 * the unread count becomes a boolean, and issue and unread updates pass straight through to the
 * repository.
 */
package br.com.fendelin.domain.support;

import br.com.fendelin.data.model.ChatSubjectsResponse;
import br.com.fendelin.data.repository.support.UserSupportRepository;
import br.com.fendelin.domain.support.model.ChatSubjects;
import br.com.fendelin.domain.support.model.SupportSubject;

import io.reactivex.Observable;
import io.reactivex.Single;

public class UserSupportInteractor implements UserSupportContract.Interactor {

    private final UserSupportRepository repository;

    public UserSupportInteractor(UserSupportRepository repository) {
        this.repository = repository;
    }

    @Override
    public Single<ChatSubjects> getChatSubjects() {
        // The map runs once per emitted list and turns each response entry into one subject,
        // keeping the list order.
        return repository.getChatSubjects().map(subjects -> {
            ChatSubjects.Builder builder = ChatSubjects.builder();
            for (ChatSubjectsResponse s : subjects) {
                // The tag is the title in lower case, trimmed
                String tag = s.getTitle() != null ? s.getTitle().toLowerCase().trim() : null;
                // An entry with a non-null, non-empty FAQ id becomes a FAQ subject; a null or
                // empty id gives a conversation subject. A null title gives a null tag, and a
                // title of "  Billing " gives the tag "billing".
                builder.addSubject(s.getFaqId() != null && !s.getFaqId().isEmpty() ? SupportSubject.buildFAQ(s.getTitle(), tag, s.getFaqId()) : SupportSubject.buildConversation(s.getTitle(), tag));
            }
            return builder.build();
        });
    }

    @Override
    public Observable<Boolean> hasChatUnreadMessages() {
        // Emits true for any count above zero: 3 gives true, while 0 or a negative count gives
        // false. It emits once for each count the repository emits.
        return repository.getChatUnreadMessagesCount().map(integer -> integer > 0);
    }

    @Override
    public Single<Boolean> hasOpenedSupportIssue() {
        return repository.hasOpenedSupportIssue();
    }

    @Override
    public void startNewIssue() {
        repository.startNewIssue();
    }

    @Override
    public void closeCurrentIssue() {
        repository.closeCurrentIssue();
    }

    @Override
    public void updateUnreadMessages(int unreadMessagesCount) {
        repository.updateChatUnreadMessages(unreadMessagesCount);
    }
}
