/*
 * Turns support-menu clicks into navigation events for the view. Each click is tracked and routed
 * to an output stream: chat, chat subjects, call number or email. The first handled click is also
 * sent to the exit stream. onViewReady must run before clicks arrive, because the click
 * PublishSubjects keep nothing for later subscribers. onViewVisible can skip straight to chat, and
 * onViewFinished ends every stream.
 */
package br.com.fendelin.ui.support;

import com.crashlytics.android.Crashlytics;

import br.com.fendelin.R;
import br.com.fendelin.domain.support.UserSupportContract;
import br.com.fendelin.domain.support.model.ChatSubjects;
import br.com.fendelin.shared.presentation.model.IrrelevantEvent;
import br.com.fendelin.shared.rx.Transformers;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.subjects.PublishSubject;

public class SupportMenuPresenter implements SupportMenuContract.IPresenter {

	/**
	 * Carries the view lifecycle (true on ready, then false and completion on finish), and both Rx
	 * chains are bound to it through Transformers.bindToLifeCycle.
	 */
	private final PublishSubject<Boolean> lifecycleSubject = PublishSubject.create();
	private final PublishSubject<IrrelevantEvent> chatClicks = PublishSubject.create();
	private final PublishSubject<IrrelevantEvent> callCenterClicks = PublishSubject.create();
	private final PublishSubject<IrrelevantEvent> emailClicks = PublishSubject.create();

	/**
	 * Output subjects the view observes through the getters below, and anything emitted before the
	 * view subscribes is lost.
	 */
	final PublishSubject<IrrelevantEvent> showChatSubject = PublishSubject.create();
	final PublishSubject<ChatSubjects> chatSubjectsSubject = PublishSubject.create();
	private final PublishSubject<Integer> callNumberSubject = PublishSubject.create();
	private final PublishSubject<IrrelevantEvent> openEmailSubject = PublishSubject.create();
	final PublishSubject<IrrelevantEvent> exitSubject = PublishSubject.create();

	UserSupportContract.Interactor interactor;
	private Scheduler subscribeScheduler;
	SupportMenuContract.ITracker tracker;

	public SupportMenuPresenter(UserSupportContract.Interactor interactor, Scheduler subscribeScheduler,
	                            SupportMenuContract.ITracker tracker) {
		this.interactor = interactor;
		this.subscribeScheduler = subscribeScheduler;
		this.tracker = tracker;
	}

	@Override public void onViewReady() {
		lifecycleSubject.onNext(true);

		// A failed subject fetch is logged and replaced by an empty ChatSubjects, so an error
		// leads to opening the chat directly instead of ending the stream.
		final Observable<IrrelevantEvent> showChat = chatClicks
				.doOnNext(ignored -> tracker.trackChatSupportClick())
				.flatMapSingle(ignored -> interactor
						.getChatSubjects()
						.doOnError(Crashlytics::logException)
						.onErrorReturn(ignored2 -> ChatSubjects.builder().build()))
				.doOnNext(subjects -> {
					// An empty subject list opens the chat itself, while a non-empty list goes to
					// the view so the user can pick a subject.
					if (subjects.subjects().isEmpty()) showChatSubject.onNext(IrrelevantEvent.INSTANCE);
					else chatSubjectsSubject.onNext(subjects);
				})
				.map(ignored -> IrrelevantEvent.INSTANCE);

		// Emits the string resource id of the phone number, not the number text, so the view must
		// resolve it.
		final Observable<IrrelevantEvent> showCallNumber = callCenterClicks
				.doOnNext(ignored -> tracker.trackCallCenterSupportClick())
				.map(ignored -> R.string.call_number)
				.doOnNext(callNumberSubject::onNext)
				.map(ignored -> IrrelevantEvent.INSTANCE);

		final Observable<IrrelevantEvent> openEmail = emailClicks
				.doOnNext(ignored -> tracker.trackEmailSupportClick())
				.doOnNext(openEmailSubject::onNext);

		// take(1) lets the screen handle one choice only. The first event reaches exitSubject, and
		// because subscribing a Subject forwards completion, exitSubject then completes and later
		// clicks are no longer observed.
		Observable.merge(showChat, showCallNumber, openEmail)
				.compose(Transformers.bindToLifeCycle(lifecycleSubject))
				.take(1)
				.doOnError(throwable -> {
					Crashlytics.logException(throwable);
				})
				.compose(Transformers.retryOnError())
				.subscribeOn(subscribeScheduler)
				.subscribe(exitSubject);
	}

	@Override
	public void onViewFinished() {
		// False is pushed before completion so lifecycle-bound chains can observe the end, and the
		// output subjects then complete to release view subscribers.
		lifecycleSubject.onNext(false);
		lifecycleSubject.onComplete();

		showChatSubject.onComplete();
		chatSubjectsSubject.onComplete();
		callNumberSubject.onComplete();
		openEmailSubject.onComplete();

		exitSubject.onComplete();
	}

	@Override public void onViewVisible() {
		// zip pairs the single result of hasOpenedSupportIssue with the first unread-messages
		// emission, so at most one value arrives. For example, hasOpened=false and hasUnread=true
		// gives true, which opens the chat and exits the menu. Errors are logged and treated as
		// false.
		Observable.zip(
				interactor.hasOpenedSupportIssue().toObservable(),
				interactor.hasChatUnreadMessages(),
				(hasOpened, hasUnread) -> hasOpened || hasUnread)
				.compose(Transformers.bindToLifeCycle(lifecycleSubject))
				.doOnError(Crashlytics::logException)
				.onErrorReturnItem(false)
				.doOnNext(hasOpened -> {
					if (hasOpened) {
						showChatSubject.onNext(IrrelevantEvent.INSTANCE);
						exitSubject.onNext(IrrelevantEvent.INSTANCE);
					}
				})
				.subscribeOn(subscribeScheduler)
				.subscribe();
	}


	/**
	 * Each click handler only pushes a marker event, and all the work happens in the chains built
	 * by onViewReady.
	 */
	@Override public void onChatClicked() {
		chatClicks.onNext(IrrelevantEvent.INSTANCE);
	}

	@Override public void onCallCenterClicked() {
		callCenterClicks.onNext(IrrelevantEvent.INSTANCE);
	}

	@Override public void onEmailClicked() {
		emailClicks.onNext(IrrelevantEvent.INSTANCE);
	}

	@Override public Observable<IrrelevantEvent> showChat() {
		return showChatSubject;
	}

	@Override public Observable<ChatSubjects> showChatSubjects() {
		return chatSubjectsSubject;
	}

	@Override public Observable<Integer> showCallNumber() {
		return callNumberSubject;
	}

	@Override public Observable<IrrelevantEvent> openEmail() {
		return openEmailSubject;
	}

	@Override public Observable<IrrelevantEvent> exitScreen() {
		return exitSubject;
	}

}
