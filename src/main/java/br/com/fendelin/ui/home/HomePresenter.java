/*
 * Drives the home screen: it loads and sorts the user's policies, loads the profile into support
 * and analytics, and keeps the support and notification badges in step with reactive streams.
 * loadPolicies caches the sorted list in the policies field, which onChatSupportClicked later
 * sends with its analytics event. The unread-chat stream lives from onViewShown to onViewHidden in
 * a fresh CompositeDisposable, while the unseen-notification stream runs from onMenuReady to
 * onViewDestroyed through notificationDisposable. Badge streams are subscribed on ioScheduler and
 * observed on uiScheduler, while the load methods return their streams and leave threading to the
 * caller.
 */
package br.com.fendelin.ui.home;

import br.com.fendelin.data.repository.policy.PolicyRepository;
import br.com.fendelin.domain.analytics.AnalyticsHandler;
import br.com.fendelin.domain.analytics.event.AnalyticsEvent;
import br.com.fendelin.domain.analytics.event.AnalyticsIdentity;
import br.com.fendelin.domain.notification.NotificationCenterContract;
import br.com.fendelin.domain.support.UserSupport;
import br.com.fendelin.domain.support.UserSupportContract;
import br.com.fendelin.repository.interfaces.UserRepository;
import br.com.fendelin.repository.remote.model.response.UserResponse;
import br.com.fendelin.shared.model.PolicyVO;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomePresenter implements HomeContract.IPresenter {

    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;
    private final PolicyRepository policyRepository;
    private final NotificationCenterContract.IInteractor notificationInteractor;
    private final UserSupportContract.Interactor supportInteractor;
    /**
     * Last sorted list from loadPolicies; it stays null until that Single first emits, so a
     * support click before then sends null in the event.
     */
    List<PolicyVO> policies;
    HomeContract.IView view;
    final UserSupport userSupport;

    /**
     * Replaced on each onViewShown, because a disposed CompositeDisposable also disposes anything
     * added to it later.
     */
    private CompositeDisposable   compositeDisposable;
    /**
     * Kept apart from compositeDisposable so that it survives onViewHidden and ends only at
     * onViewDestroyed or the next onMenuReady.
     */
    private Disposable notificationDisposable;
    private final UserRepository  userRepository;

    public HomePresenter(HomeContract.IView view, Scheduler ioScheduler, Scheduler uiScheduler, PolicyRepository policyRepository,
                         NotificationCenterContract.IInteractor notificationInteractor, UserSupport userSupport,
                         UserRepository userRepository, UserSupportContract.Interactor supportInteractor) {

        this.view = view;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.policyRepository = policyRepository;
        this.notificationInteractor = notificationInteractor;
        this.userSupport = userSupport;
        this.userRepository = userRepository;
        this.supportInteractor = supportInteractor;
    }

    @Override
    public Single<List<PolicyVO>> loadPolicies() {
        // Runs as soon as the method is called, not on subscribe; the loader is hidden only when
        // the returned Single emits or errors, so the caller must subscribe to it.
        view.showPoliciesLoading();
        return policyRepository.getPolicies()
                .map(policyVOS -> {
                    // Sorts a copy by PolicyVO's natural order, so the repository's list is not
                    // reordered; an empty list passes through unchanged.
                    final ArrayList<PolicyVO> policies = new ArrayList<>(policyVOS);
                    Collections.sort(policies);
                    return policies;
                })
                .map(policyVOS -> policies = policyVOS)
                .map(policyVOS -> {
                    view.hidePoliciesLoading();
                    // Only the first pending online inspection, in sorted order, gets a dialog;
                    // with three policies where the second and third are pending, only the second
                    // one's inspection is shown.
                    for (PolicyVO policyVO : policyVOS) {
                        if (policyVO.havePendingOnlineInspection()) {
                            view.showInspectionDialog(policyVO.getOnlineInspection());
                            break;
                        }
                    }
                    return policyVOS;
                }).doOnError(throwable -> {
                    view.hidePoliciesLoading();
                });
    }

    @Override
    public Single<UserResponse> loadProfile() {
        // Reuses the policies loading indicator, shown eagerly as in loadPolicies.
        view.showPoliciesLoading();
        // firstOrError turns the source into a Single of its first user, failing with
        // NoSuchElementException if it completes without one.
        return userRepository.getUser()
                .map(userResponse -> {
                    final String name = userResponse.getName();
                    final String email = userResponse.getEmail();
                    final String id = userResponse.getId();
                    // The user is stored in userSupport and identified with analytics before the
                    // loader is hidden.
                    userSupport.setUserData(name, email, id);
                    AnalyticsHandler.identify(new AnalyticsIdentity.IdentifyEvent(userResponse.getId(),
                            userResponse.getName(), userResponse.getEmail()));
                    view.hidePoliciesLoading();
                    return userResponse;
                }).doOnError(throwable -> {
                    view.hidePoliciesLoading();
                }).firstOrError();
    }

    @Override
    public void onChatSupportClicked() {
        AnalyticsHandler.trackEvent(new AnalyticsEvent.ClickSupport(policies));
        view.showSupportMenu();
    }

    @Override
    public void onViewShown() {
        compositeDisposable = new CompositeDisposable();

        compositeDisposable.add(supportInteractor
                .hasChatUnreadMessages()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(hasUnreadMessages ->
                        view.changeSupportBadgeVisibility(hasUnreadMessages), throwable -> Crashlytics.logException(throwable)));
    }

    @Override
    public void onMenuReady() {
        // Dropping any earlier subscription first means repeated menu-ready calls leave only one
        // live stream.
        disposeNotificationSubscription();

        notificationDisposable = notificationInteractor
                .haveUnseenNotification()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(hasUnseenNotification -> {
                    // Both badges move together: true shows the menu and notification-center
                    // badges, false hides both.
                    if (hasUnseenNotification) {
                        view.showMenuBadge();
                        view.showNotificationCenterBadge();
                    } else {
                        view.hideMenuBadge();
                        view.hideNotificationCenterBadge();
                    }
                }, throwable -> Crashlytics.logException(throwable));
    }

    @Override
    public void onViewHidden() {
        // The null check covers onViewHidden arriving before any onViewShown.
        if (compositeDisposable != null) compositeDisposable.dispose();
    }

    @Override
    public void onViewDestroyed() {
        disposeNotificationSubscription();
    }

    @Override
    public void onRefreshNotificationCenterBadge() {
        // Clears both badges without asking notificationInteractor; a later emission from the
        // onMenuReady stream can show them again.
        view.hideMenuBadge();
        view.hideNotificationCenterBadge();
    }

    private void disposeNotificationSubscription() {
        // Skips null, before the first onMenuReady, and subscriptions already disposed.
        if (notificationDisposable != null && !notificationDisposable.isDisposed()) {
            notificationDisposable.dispose();
        }
    }

}
