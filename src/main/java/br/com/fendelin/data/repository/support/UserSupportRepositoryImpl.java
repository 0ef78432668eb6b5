/*
 * Keeps user support chat state in RxSharedPreferences: a boolean flag for an opened issue and an
 * integer unread message count. startNewIssue and closeCurrentIssue both write the flag through
 * setIssueOpened, and hasOpenedSupportIssue reads it back. Chat subjects come from a bundled JSON
 * asset parsed with Gson.
 */
package br.com.fendelin.data.repository.support;

import br.com.fendelin.data.model.ChatSubjectsResponse;
import br.com.fendelin.util.AssetsReader;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link UserSupportRepository} interface.
 */
public class UserSupportRepositoryImpl implements UserSupportRepository {

	private final String chatSubjectsResourcePath = "responses/chatSubjectsResponse.json";

	private final String openedIssuePreferenceKey = "UserSupportRepositoryImpl.OPENED_ISSUE_PREFERENCES";

	private final String unreadMessagesPreferenceKey = "UserSupportRepositoryImpl.UNREAD_MESSAGE_PREFERENCES";

	final AssetsReader assetsReader;

	Gson gson;

	private final RxSharedPreferences preferences;

	/**
	 * Instantiates a new {@link UserSupportRepositoryImpl}.
	 * @param preferences An {@link RxSharedPreferences} object used to save data for user support.
	 * @param assetsReader Reader for the bundled chat subjects file.
	 * @param gson Parser for the chat subjects.
	 */
	public UserSupportRepositoryImpl(final RxSharedPreferences preferences,
	                                 final AssetsReader assetsReader,
	                                 final Gson gson) {
		this.preferences = preferences;
		this.assetsReader = assetsReader;
		this.gson = gson;
	}

	@Override
	public void startNewIssue() {
		setIssueOpened(true);
	}

	@Override
	public void closeCurrentIssue() {
		setIssueOpened(false);
	}

	@Override
	public void updateChatUnreadMessages(int unreadMessages) {
		preferences.getInteger(unreadMessagesPreferenceKey).set(unreadMessages);
	}


	@Override
	public Single<List<ChatSubjectsResponse>> getChatSubjects() {
		// fromCallable defers the file read and parse until subscription, and any exception thrown
		// there reaches the subscriber as an error.
		return Single.fromCallable(() -> {
			String chatSubjectsString = assetsReader.readAsString(chatSubjectsResourcePath);
			// The anonymous TypeToken subclass keeps the generic element type, so Gson builds
			// ChatSubjectsResponse objects instead of plain maps.
			Type listType = new TypeToken<ArrayList<ChatSubjectsResponse>>(){}.getType();
			return (List<ChatSubjectsResponse>) gson.fromJson(chatSubjectsString, listType);
		});

	}

	@Override
	public Observable<Integer> getChatUnreadMessagesCount() {
		// Emits the stored count on subscription, 0 if it was never written, and again after each
		// updateChatUnreadMessages call.
		return preferences.getInteger(unreadMessagesPreferenceKey, 0)
				.asObservable()
				.defaultIfEmpty(0);
	}

	@Override
	public Single<Boolean> hasOpenedSupportIssue() {
		// firstOrError takes only the value at subscription time, so later start or close calls
		// are not seen by that Single.
		return preferences.getBoolean(openedIssuePreferenceKey, false)
				.asObservable()
				.defaultIfEmpty(false)
				.firstOrError();
	}

	private void setIssueOpened(boolean opened) {
		preferences.getBoolean(openedIssuePreferenceKey).set(opened);
	}
}
