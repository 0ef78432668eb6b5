package br.com.fendelin.data.repository.support;

import br.com.fendelin.data.model.ChatSubjectsResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Interface for user support operations.
 */
public interface UserSupportRepository {

	/**
	 * Starts a new issue.
	 */
	void startNewIssue();

	/**
	 * Closes the current issue.
	 */
	void closeCurrentIssue();

	/**
	 * Updates the quantity of unread messages
	 */
	void updateChatUnreadMessages(int unreadMessages);

	/**
	 * List of chat subjects
	 */
	Single<List<ChatSubjectsResponse>> getChatSubjects();

	/**
	 * Returns an {@link Observable} that notifies the quantity of unread messages.
	 */
	Observable<Integer> getChatUnreadMessagesCount();

	/**
	 * Returns {@code true} when there is an opened issue, otherwise returns {@code false}.
	 */
	Single<Boolean> hasOpenedSupportIssue();
}
