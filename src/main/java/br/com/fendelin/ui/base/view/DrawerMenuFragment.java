/*
 * Builds the navigation drawer's item list and user profile header and renders them into a
 * DrawerView, forwarding taps to the host activity. On each resume it reads the hero setting and
 * the current user on the IO scheduler and pushes each result into its own PublishSubject. The
 * subscription made in onViewCreated combines the latest list and profile and redraws the drawer
 * on the main scheduler. Injection also happens in onViewCreated, so injected fields are null
 * until then. The host context must implement DrawerMenuFragmentListener, which onAttach checks.
 */
package br.com.fendelin.ui.base.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.fendelin.R;
import br.com.fendelin.domain.analytics.AnalyticsHandler;
import br.com.fendelin.hero.data.repository.interfaces.HeroSettingsRepository;
import br.com.fendelin.repository.interfaces.UserRepository;
import br.com.fendelin.repository.remote.model.response.UserResponse;
import br.com.fendelin.shared.presentation.rx.RxFragment;
import br.com.fendelin.ui.widget.menu.IMenuTracker;
import br.com.fendelin.ui.widget.menu.di.MenuComponentCreator;
import br.com.fendelin.ui.widget.menu.di.MenuModule;

import com.crashlytics.android.Crashlytics;
import com.google.auto.value.AutoValue;
import com.heinrichreimersoftware.materialdrawer.DrawerView;
import com.heinrichreimersoftware.materialdrawer.structure.DrawerItem;
import com.heinrichreimersoftware.materialdrawer.structure.DrawerProfile;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.inject.Inject;
import javax.inject.Named;

public class DrawerMenuFragment extends RxFragment {

    /**
     * Filled by the menu component in onViewCreated, which the fragment lifecycle runs before
     * onResume, where these are first used.
     */
    @Inject UserRepository userRepository;
    @Inject IMenuTracker menuTracker;
    @Inject HeroSettingsRepository heroSettingsRepository;

    @Inject @Named("MainScheduler") Scheduler mainScheduler;
    @Inject @Named("IOScheduler") Scheduler ioScheduler;

    /**
     * PublishSubject does not replay, so only values emitted after the combineLatest subscription
     * in onViewCreated reach the drawer; each onResume emits a fresh list.
     */
    PublishSubject<List<DrawerItem>> menuSubject = PublishSubject.create();
    private PublishSubject<DrawerProfile> profileSubject = PublishSubject.create();
    /**
     * Kept so onDestroyView can end the render subscription; it is null before the view is created
     * and after it is destroyed.
     */
    private Disposable menuDisposable;

    /**
     * Null until the first render looks it up, so the badge methods do nothing before then.
     */
    DrawerItem notificationCenterItem;
    DrawerView drawerView;
    DrawerMenuFragmentListener listener;

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_drawer_menu, container, false);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        drawerView = (DrawerView) view.findViewById(R.id.drawer);

        // The application context must implement MenuComponentCreator, otherwise this cast throws
        // ClassCastException.
        MenuComponentCreator injector = ((MenuComponentCreator) getActivity().getApplicationContext());
        injector.plus(new MenuModule()).inject(this);

        // combineLatest emits only after both subjects have emitted at least once. After that, a
        // new list or a new profile redraws with the latest other value. For example, if the user
        // arrives first, nothing shows until the item list arrives.
        menuDisposable = Observable.combineLatest(menuSubject, profileSubject, (items, profile) -> Menu.create(items, profile))
            .observeOn(mainScheduler)
            .subscribe(menu -> {
                // Clearing first keeps repeated renders from stacking duplicates. Each resume
                // emits a list and a profile, so the drawer is usually redrawn twice.
                drawerView.clearItems();
                drawerView.clearProfiles();

                // items carrying the divider id are rendered as dividers
                for (final DrawerItem item : menu.getItems()) {
                    if (R.id.menu_flat_divider == item.getId()) {
                        drawerView.addDivider();
                    } else {
                        drawerView.addItems(item);
                    }
                }

                drawerView.addProfile(menu.getProfile());
                // Tapping the header takes the same path as the my-account item, after closing the
                // drawer.
                drawerView.setOnProfileClickListener((profile, position) -> {
                    closeDrawer();
                    openMyAccount();
                });

                drawerView.resetDrawerMaxWidth();

                // Called on every render, not only the first, so the host may see it several times
                // per resume.
                listener.onMenuReady();

                // Looked up only after the items are added, because the drawer view is what holds
                // them.
                notificationCenterItem = drawerView.findItemById(R.id.menu_notification_center);
            });
    }

    @Override public void onDestroyView() {
        // Disposing before super stops the subscriber from touching drawerView once the view is
        // gone.
        if (menuDisposable != null) {
            menuDisposable.dispose();
            menuDisposable = null;
        }
        super.onDestroyView();
    }

    @Override public void onResume() {
        super.onResume();

        // The map step, and so buildMenuItems, runs on the IO scheduler thread because of
        // subscribeOn; only rendering moves to the main scheduler.
        heroSettingsRepository.isHeroEnabled()
            .toObservable()
            .compose(bindToLifecycle())
            .subscribeOn(ioScheduler)
            .map(this::buildMenuItems)
            .subscribe(items -> menuSubject.onNext(items), throwable -> {
                // If the hero setting cannot be read, the menu still appears, just without the
                // hero entry, and the error is logged.
                menuSubject.onNext(buildMenuItems(false));
                Crashlytics.logException(throwable);
            });

        userRepository
            .getUser()
            .compose(bindToLifecycle())
            .subscribeOn(ioScheduler)
            .subscribe(this::bindProfile, throwable -> {
                Crashlytics.logException(throwable);
                // Emitting a profile even on failure lets combineLatest still produce a menu; a
                // null user yields an empty name and email.
                bindProfile(null);
            });
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);

        try {
            listener = (DrawerMenuFragmentListener) context;
        } catch (ClassCastException e) {
            // Rethrown with a message naming the context, so a host that forgot the interface
            // fails clearly at attach time.
            throw new ClassCastException(context.toString() + " must implement DrawerMenuFragmentListener");
        }
    }

    /**
     * Restores the plain bell icon; the on variant is set by showNotificationCenterBadge.
     */
    public void hideNotificationCenterBadge() {
        if (null != notificationCenterItem) {
            notificationCenterItem.setImage(ContextCompat.getDrawable(getActivity(), R.drawable.ic_menu_notifications));
        }
    }

    public void showNotificationCenterBadge() {
        if (null != notificationCenterItem) {
            notificationCenterItem.setImage(ContextCompat.getDrawable(getActivity(), R.drawable.ic_menu_notifications_on));
        }
    }

    final void closeDrawer() {
        // listener is set in onAttach and is null if the fragment was never attached.
        if (listener != null) {
            listener.closeDrawer(drawerView);
        }
    }

    /**
     * Returns the entries in a fixed display order. Dividers are bare items carrying only the
     * menu_flat_divider id. Every clickable item forwards its own id to handleItemClick, so the
     * ids set here must match its branches. With hero enabled there are 15 entries; without it
     * there are 14.
     */
    final List<DrawerItem> buildMenuItems(boolean heroEnabled) {
        List<DrawerItem> items = new ArrayList<>();

        items.add(new DrawerItem()
            .setViewId(R.id.menu_policies)
            .setId(R.id.menu_policies)
            .setTextPrimary(getString(R.string.menu_policies))
            .setImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_insurances))
            .setOnItemClickListener((d, id, position) -> handleItemClick(id)));

        items.add(new DrawerItem()
            .setViewId(R.id.menu_my_account)
            .setId(R.id.menu_my_account)
            .setTextPrimary(getString(R.string.menu_my_account_label))
            .setImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_myaccount))
            .setOnItemClickListener((d, id, position) -> handleItemClick(id)));

        items.add(new DrawerItem()
            .setViewId(R.id.menu_notification_center)
            .setId(R.id.menu_notification_center)
            .setTextPrimary(getString(R.string.menu_notification_center))
            .setImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_notifications))
            .setOnItemClickListener((d, id, position) -> handleItemClick(id)));

        // Has no text or listener; the render loop turns it into a divider.
        items.add(new DrawerItem().setId(R.id.menu_flat_divider));

        items.add(new DrawerItem()
            .setViewId(R.id.menu_fendelin_friends)
            .setId(R.id.menu_fendelin_friends)
            .setTextPrimary(getString(R.string.menu_fendelin_friends))
            .setImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_friends))
            .setOnItemClickListener((d, id, position) -> handleItemClick(id)));

        items.add(new DrawerItem()
            .setViewId(R.id.menu_invite_friends)
            .setId(R.id.menu_invite_friends)
            .setTextPrimary(getString(R.string.menu_invite_friends))
            .setImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_share))
            .setOnItemClickListener((d, id, position) -> handleItemClick(id)));

        if (heroEnabled) {
            items.add(new DrawerItem()
                .setViewId(R.id.menu_fendelin_hero)
                .setId(R.id.menu_fendelin_hero)
                .setTextPrimary(getString(R.string.menu_fendelin_hero))
                .setImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_hero))
                .setOnItemClickListener((d, id, position) -> handleItemClick(id)));
        }

        items.add(new DrawerItem().setId(R.id.menu_flat_divider));

        items.add(new DrawerItem()
            .setViewId(R.id.menu_privacy_terms)
            .setId(R.id.menu_privacy_terms)
            .setTextPrimary(getString(R.string.menu_privacy_terms))
            .setImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_books))
            .setOnItemClickListener((d, id, position) -> handleItemClick(id)));

        items.add(new DrawerItem()
            .setViewId(R.id.menu_rate_app)
            .setId(R.id.menu_rate_app)
            .setTextPrimary(getString(R.string.menu_rate_app_label))
            .setImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_rate))
            .setOnItemClickListener((d, id, position) -> handleItemClick(id)));

        items.add(new DrawerItem()
            .setViewId(R.id.menu_call)
            .setId(R.id.menu_call)
            .setTextPrimary(getString(R.string.menu_call_label))
            .setTextSecondary(getString(R.string.call_number))
            .setImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_telephone))
            .setOnItemClickListener((d, id, position) -> handleItemClick(id)));

        items.add(new DrawerItem().setId(R.id.menu_flat_divider));

        items.add(new DrawerItem()
            .setViewId(R.id.menu_logout)
            .setId(R.id.menu_logout)
            .setTextPrimary(getString(R.string.menu_logout))
            .setImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_sair))
            .setOnItemClickListener((d, id, position) -> handleItemClick(id)));

        items.add(new DrawerItem().setId(R.id.menu_flat_divider));

        // The version entry has no id and no click listener. Its secondary text is version_fmt
        // formatted with the fixed literal shown.
        items.add(new DrawerItem()
            .setTextPrimary(" ")
            .setTextSecondary(getString(R.string.version_fmt, "2.12.1")));

        return items;
    }

    /**
     * Uses the first space-separated word of the trimmed name as the greeting. For "  Ana Maria
     * Silva" the greeting is "Ana", and for a null user or an empty name it is "". The profile id
     * is the response's hashCode, or -1 for no user.
     */
    final void bindProfile(final UserResponse userResponse) {
        final boolean hasUser = userResponse != null;
        final String userName = hasUser ? userResponse.getName() : "";
        final String userEmail = hasUser ? userResponse.getEmail() : "";
        final int userId = hasUser ? userResponse.hashCode() : -1;
        // StringTokenizer with a single-space delimiter splits only on spaces, so tabs stay inside
        // a word.
        final StringTokenizer stringTokenizer = new StringTokenizer(userName.trim(), " ");
        final String firstName = stringTokenizer.hasMoreTokens() ? stringTokenizer.nextToken() : "";

        // The cast requires ic_menu_avatar to resolve to a BitmapDrawable; any other drawable type
        // throws ClassCastException here.
        DrawerProfile drawerProfile = new DrawerProfile()
            .setViewId(R.id.menu_profile)
            .setId(userId)
            .setRoundedAvatar((BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_avatar))
            .setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_purple))
            .setName(getString(R.string.menu_profile_welcome, firstName))
            .setDescription(userEmail);

        // Triggers a redraw if an item list has already been emitted.
        this.profileSubject.onNext(drawerProfile);
    }

    /**
     * Every tap closes the drawer first, then dispatches by id. An id with no branch only closes
     * the drawer. The long id is compared with int resource ids by widening.
     */
    private void handleItemClick(long id) {
        closeDrawer();

        // Policies, privacy terms and call forward without a tracking event; the other branches
        // track before calling the listener.
        if (id == R.id.menu_policies) {
            if (listener != null) listener.onMenuPoliciesClick();
        } else if (id == R.id.menu_my_account) {
            openMyAccount();
        } else if (id == R.id.menu_fendelin_friends) {
            menuTracker.trackOpenFendelinFriends();
            if (listener != null) listener.onMenuFriendsClick();
        } else if (id == R.id.menu_invite_friends) {
            menuTracker.trackOpenInvite();
            if (listener != null) listener.onMenuShareClick();
        } else if (id == R.id.menu_fendelin_hero) {
            menuTracker.trackOpenFendelinHero();
            if (listener != null) listener.onMenuHeroClick();
        } else if (id == R.id.menu_privacy_terms) {
            if (listener != null) listener.onMenuPrivacyTermsClick();
        } else if (id == R.id.menu_rate_app) {
            menuTracker.trackOpenRate();
            if (listener != null) listener.onMenuRateClick();
        } else if (id == R.id.menu_call) {
            if (listener != null) listener.onMenuCallClick();
        } else if (id == R.id.menu_logout) {
            // Logout records to both AnalyticsHandler and the menu tracker before the host handles
            // it.
            AnalyticsHandler.logout();
            menuTracker.trackLogout();
            if (listener != null) listener.onMenuLogoutClick();
        } else if (id == R.id.menu_notification_center) {
            menuTracker.trackOpenNotificationCenter();
            if (listener != null) listener.onMenuNotificationCenterClick();
        }
    }

    /**
     * Shared by the my-account item and the profile header click, so both record the same tracking
     * event.
     */
    final void openMyAccount() {
        menuTracker.trackOpenMyAccount();
        if (listener != null) listener.onMenuMyAccountClick();
    }

    /**
     * AutoValue generates the immutable pair of items and profile that combineLatest emits for
     * each render.
     */
    @AutoValue
    abstract static class Menu {
        abstract List<DrawerItem> getItems();
        abstract DrawerProfile getProfile();

        public static Menu create(List<DrawerItem> items, DrawerProfile profile) {
            return new AutoValue_DrawerMenuFragment_Menu(items, profile);
        }
    }

    /**
     * Implemented by the host activity, which performs navigation for each entry and reacts when
     * the menu has been rendered.
     */
    interface DrawerMenuFragmentListener {
        void onMenuReady();
        void onMenuMyAccountClick();
        void onMenuPoliciesClick();
        void onMenuFriendsClick();
        void onMenuPrivacyTermsClick();
        void onMenuCallClick();
        void onMenuRateClick();
        void onMenuShareClick();
        void onMenuHeroClick();
        void onMenuLogoutClick();
        void onMenuNotificationCenterClick();

        /**
         * Receives the fragment's DrawerView, so the host knows which drawer to close.
         */
        void closeDrawer(View view);
    }
}
