/*
 * Subclass of HomeActivity that wires it up at runtime. onCreate fills the event bus, permission
 * manager, API handler and navigation fields, reads the selectedPosition extra into
 * initialPosition, runs the parent onCreate and then sets the activity_home layout. Each
 * setContentView overload fires onViewChangedNotifier_, which calls back onViewChanged to look up
 * views, attach the retry button's click handler and run afterViewsBaseMenu and then setUpViews.
 * Several view callbacks are reposted through UiThreadExecutor, so the parent's version runs later
 * from the main thread's queue. IntentBuilder_ builds intents that start this class, optionally
 * carrying the selected position.
 */
package br.com.fendelin.ui.home;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import br.com.fendelin.R;
import br.com.fendelin.domain.api.ApiHandler_;
import br.com.fendelin.shared.model.PolicyVO;
import br.com.fendelin.shared.remote.exception.OnResponseError;
import br.com.fendelin.ui.base.event.activity.ActivityEventBus_;
import br.com.fendelin.ui.home.widget.EmptyHomeView;
import br.com.fendelin.ui.home.widget.HomeViewPager;
import br.com.fendelin.ui.home.widget.ViewPagerIndicatorInsurances;
import br.com.fendelin.ui.policy.support.claim.status.widget.ClaimStatusArea;
import br.com.fendelin.util.Navigation_;
import br.com.fendelin.util.PermissionManager_;

import java.util.List;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeActivity_
    extends HomeActivity
    implements HasViews, OnViewChangedListener
{

    public final static String SELECTED_POSITION_EXTRA = "selectedPosition";
    /**
     * Holds the listeners registered while it is the current notifier; calling notifyViewChanged
     * on it is what triggers onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier stays current for the whole of setup so that listeners
        // registered meanwhile attach to it; the previous notifier is saved here and put back
        // after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // These fields and initialPosition are set before super.onCreate, so they already hold
        // values when the parent's onCreate runs.
        activityEventBus = ActivityEventBus_.getInstance_(this);
        permissionManager = PermissionManager_.getInstance_(this);
        apiHandler = ApiHandler_.getInstance_(this);
        navigation = Navigation_.getInstance_(this);
        loadPolicies();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the parent onCreate, and the overridden setContentView then
        // triggers onViewChanged, so the view fields stay null until this call.
        setContentView(br.com.fendelin.R.layout.activity_home);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout change notifies listeners, this activity included, so the view fields are
        // looked up again against the new content.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Starts a builder from a plain context, a framework fragment or a support fragment; the
     * fragment variants let startForResult deliver the result to that fragment.
     */
    public static br.com.fendelin.ui.home.HomeActivity_.IntentBuilder_ intent(Context context) {
        return new br.com.fendelin.ui.home.HomeActivity_.IntentBuilder_(context);
    }

    public static br.com.fendelin.ui.home.HomeActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new br.com.fendelin.ui.home.HomeActivity_.IntentBuilder_(fragment);
    }

    public static br.com.fendelin.ui.home.HomeActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new br.com.fendelin.ui.home.HomeActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id missing from the current layout, and the field is
        // then assigned null without any error.
        drawerLayout = ((DrawerLayout) hasViews.findViewById(br.com.fendelin.R.id.drawer_layout));
        toolbar = ((Toolbar) hasViews.findViewById(br.com.fendelin.R.id.toolbar));
        menuContent = ((FrameLayout) hasViews.findViewById(br.com.fendelin.R.id.menu_content));
        coordinatorLayout = ((CoordinatorLayout) hasViews.findViewById(br.com.fendelin.R.id.home_activity));
        emptyHomeView = ((EmptyHomeView) hasViews.findViewById(br.com.fendelin.R.id.empty_home_view));
        insuranceIndicatorFirst = ((ViewPagerIndicatorInsurances) hasViews.findViewById(br.com.fendelin.R.id.indicator_expanded));
        insuranceIndicatorSecond = ((ViewPagerIndicatorInsurances) hasViews.findViewById(br.com.fendelin.R.id.indicator_collapsed));
        viewPager = ((HomeViewPager) hasViews.findViewById(br.com.fendelin.R.id.view_pager));
        logoImage = ((ImageView) hasViews.findViewById(br.com.fendelin.R.id.logo_toolbar));
        claimStatusArea = ((ClaimStatusArea) hasViews.findViewById(br.com.fendelin.R.id.claim_status));
        {
            View view = hasViews.findViewById(br.com.fendelin.R.id.error_try_again_button);
            // The retry button is optional, and without it no listener is attached; a tap on it
            // reloads the profile.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        HomeActivity_.this.loadProfile();
                    }

                }
                );
            }
        }
        // Runs only after every view field above is assigned, so both setup methods can use them.
        afterViewsBaseMenu();
        setUpViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The chat item is handled and consumed here; any other item goes to the parent.
        if (item.getItemId() == br.com.fendelin.R.id.chat) {
            onClickChatSupport();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadPolicies() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(SELECTED_POSITION_EXTRA)) {
                // The value is read as Serializable and cast to Integer; a missing bundle or key
                // leaves initialPosition unchanged.
                initialPosition = ((Integer) extras_.getSerializable(SELECTED_POSITION_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replacing the intent reads the selected position again, so a new intent updates
        // initialPosition.
        super.setIntent(newIntent);
        loadPolicies();
    }

    @Override
    public void handleException(final Throwable throwable, final OnResponseError.TryAgain tryAgain) {
        // Posts to the main thread with zero delay, so the parent method runs later from the queue
        // rather than inside this call.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HomeActivity_.super.handleException(throwable, tryAgain);
            }

        }, 0L);
    }

    @Override
    public void onLoadedPolicies(final List<PolicyVO> policies) {
        // Same main-thread repost as handleException; the policies list is captured as given.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HomeActivity_.super.onLoadedPolicies(policies);
            }

        }, 0L);
    }

    @Override
    public void showPoliciesLoading() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HomeActivity_.super.showPoliciesLoading();
            }

        }, 0L);
    }

    @Override
    public void hidePoliciesLoading() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HomeActivity_.super.hidePoliciesLoading();
            }

        }, 0L);
    }

    @Override
    public void showError(final int title, final int message) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HomeActivity_.super.showError(title, message);
            }

        }, 0L);
    }

    /**
     * Builds an intent that targets this class and starts it from whichever context or fragment
     * created the builder.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<br.com.fendelin.ui.home.HomeActivity_.IntentBuilder_>
    {

        /**
         * Each fragment constructor sets one of these two fields and the context constructor sets
         * neither; startForResult checks them to choose who starts the activity.
         */
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, br.com.fendelin.ui.home.HomeActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The context is taken from the fragment's host activity.
            super(fragment.getActivity(), br.com.fendelin.ui.home.HomeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), br.com.fendelin.ui.home.HomeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Checks in this order: support fragment, then framework fragment, then an Activity
            // context. A non-Activity context cannot receive a result, so it only starts the
            // activity and requestCode goes unused. The support fragment path does not pass
            // lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the position under the same key that loadPolicies reads, so this literal must
         * stay equal to SELECTED_POSITION_EXTRA.
         */
        public br.com.fendelin.ui.home.HomeActivity_.IntentBuilder_ selectedPosition(Integer selectedPosition) {
            return super.extra("selectedPosition", selectedPosition);
        }

    }

}
