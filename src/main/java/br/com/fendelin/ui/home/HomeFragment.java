/*
 * Base fragment for a home pager page that keeps its collapsing app bar in step with the other
 * pages. Its arguments give the starting expanded state and the page position. onOffsetChanged
 * turns app bar scrolling into expanded or collapsed changes, which dispatchExpandedChange sends
 * to the host HomeActivity, to this fragment and over the default EventBus. It also fades the
 * expanded header as the bar collapses past a threshold. onViewCreated must run first, because it
 * sets activity and toolbarSize and registers the offset listener.
 */
package br.com.fendelin.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.ui.base.event.AppbarOffsetEvent;
import br.com.fendelin.ui.base.event.BooleanEvent;
import br.com.fendelin.ui.base.view.BaseFragment;
import br.com.fendelin.ui.home.widget.HomeNestedScrollView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {

    protected final static String ARGUMENT_EXPANDED = "ARGUMENT_EXPANDED";
    protected final static String ARGUMENT_POSITION = "ARGUMENT_POSITION";

    @BindView(R.id.coordinator_layout) protected CoordinatorLayout coordinatorLayout;
    @BindView(R.id.app_bar_layout) protected AppBarLayout appBarLayout;
    @BindView(R.id.toolbar_bg) protected ImageView toolbarBg;
    @BindView(R.id.custom_app_bar_expanded_view) protected ViewGroup customAppBarExpandedView;
    /**
     * These two views are optional, so every use of them checks for null.
     */
    @Nullable @BindView(R.id.policy_title) protected TextView policyTitle;
    @Nullable @BindView(R.id.policy_subtitle) protected TextView policySubtitle;
    @BindView(R.id.nested) protected HomeNestedScrollView nested;

    /**
     * The app bar state this page last applied; incoming events are compared against it so that
     * repeats are dropped.
     */
    protected boolean expanded = true;
    protected int position;
    protected int toolbarSize;
    private HomeActivity activity;

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments must be present, or getArguments() is null and this throws; a missing key
        // reads as false or 0.
        expanded = getArguments().getBoolean(ARGUMENT_EXPANDED);
        position = getArguments().getInt(ARGUMENT_POSITION);
        activity = ((HomeActivity) getActivity());
        toolbarSize = getResources().getDimensionPixelSize(R.dimen.toolbar_size);

        coordinatorLayout.setTag(position);
        appBarLayout.addOnOffsetChangedListener(this);
        customAppBarExpandedView.setAlpha(expanded ? 1 : 0);
        nested.init(appBarLayout);
    }

    /**
     * Returns false when the state is unchanged, so an event already applied, for example one
     * arriving again from the bus after being applied directly, changes nothing.
     */
    @Subscribe public boolean onAppbarExpandedOrCollapsed(BooleanEvent event) {
        boolean expandedEvent = event.getValue();

        if (expanded == expandedEvent) {
            return false;
        }

        expanded = expandedEvent;

        // Views may already be unbound when an event arrives, hence the null checks.
        if (customAppBarExpandedView != null) {
            customAppBarExpandedView.setAlpha(expanded ? 1 : 0);
        }

        if (appBarLayout != null) {
            // Animates only on the page the user currently sees; the other pages jump straight to
            // the new state.
            appBarLayout.setExpanded(expanded, getUserVisibleHint());
        }

        if (nested != null) {
            nested.setToolbarExpanded(expanded);
        }

        return true;
    }

    @Override public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Hidden pages ignore offsets, so only the visible page drives the shared state.
        if (!isVisible()) {
            return;
        }

        // Offset 0 means fully expanded and offset equal to minus the total scroll range means
        // fully collapsed; offsets in between leave the expanded state as it is.
        if (Math.abs(offset) == 0) {
            dispatchExpandedChange(true);
        } else if (appBarLayout.getTotalScrollRange() + offset == 0) {
            dispatchExpandedChange(false);
        }

        AppbarOffsetEvent event = new AppbarOffsetEvent(expanded, appBarLayout.getTotalScrollRange(), offset);
        activity.onAppbarScrolled(event);

        // The offset at which the header fades begins: for example, expanded view top 200 plus
        // title top 40 minus toolbar 56 gives 184.
        int threshold = customAppBarExpandedView.getTop() + (policyTitle != null ? policyTitle.getTop() : 0) - toolbarSize;

        float progress = 1;
        // Above the threshold the header stays opaque. With total range 400 and threshold 184,
        // offset -300 gives total 216, offsetFromThreshold 100 and progress about 0.46, while
        // offset -400 gives 0.
        if (Math.abs(event.getOffset()) >= threshold) {
            int total = (this.appBarLayout.getTotalScrollRange() - threshold);
            int offsetFromThreshold = this.appBarLayout.getTotalScrollRange() + event.getOffset();
            progress = (float) offsetFromThreshold / total;
        }

        onChangeAlphaViews(progress);
    }

    /**
     * Subclasses override this to fade more views; progress 1 means opaque and 0 means
     * transparent.
     */
    protected void onChangeAlphaViews(float progress) {
        customAppBarExpandedView.setAlpha(progress);
    }

    private void dispatchExpandedChange(boolean newExpanded) {
        // Only real transitions are sent: first to the activity, then to this page directly, then
        // to other subscribers through the bus.
        if (expanded != newExpanded) {
            BooleanEvent booleanEvent;

            booleanEvent = new BooleanEvent(newExpanded);
            activity.onAppbarExpandedOrCollapsed(booleanEvent);
            onAppbarExpandedOrCollapsed(booleanEvent);
            EventBus.getDefault().post(booleanEvent);
        }
    }
}
