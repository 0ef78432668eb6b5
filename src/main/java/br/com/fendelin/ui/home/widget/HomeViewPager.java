/*
 * ViewPager over policies that keeps two indicator rows in step with paging and with app-bar
 * scrolling, and blends the background color between pages. The host calls withIndicators, and
 * optionally withOnPageOffsetChanged, before initWithPolicies. initWithPolicies installs the
 * adapter, attaches both indicators, and sets a page transformer that forwards the current page's
 * scroll position. onAppBarScrolled fades and slides the expanded indicator as the app bar opens.
 * calculateBackgroundColor mixes the colors of the current and target pages by offset.
 */
package br.com.fendelin.ui.home.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import br.com.fendelin.domain.model.PolicyTypeAsset;
import br.com.fendelin.shared.model.PolicyVO;
import br.com.fendelin.ui.home.HomeAdapter;
import br.com.fendelin.util.RGBHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HomeViewPager extends ViewPager {
    private final HomeAdapter adapter;
    private final AccelerateDecelerateInterpolator accelerateInterpolator = new AccelerateDecelerateInterpolator();
    private final LinearInterpolator linearInterpolator = new LinearInterpolator();
    /**
     * Colors resolved per asset, so each asset's ContextCompat lookup runs only once.
     */
    private final Map<PolicyTypeAsset, Integer> backgroundColorCache = new HashMap<>();
    ViewPagerIndicatorInsurances collapsedIndicator;
    ViewPagerIndicatorInsurances expandedIndicator;
    OnPageOffsetChanged offsetListener;

    public HomeViewPager(Context context) {
        this(context, null);
    }

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.adapter = new HomeAdapter(context);

        // Keeps up to three pages on each side of the current one attached.
        setOffscreenPageLimit(3);
        setPageMargin(0);
        setPageMarginDrawable(null);
    }

    public final HomeViewPager withIndicators(@NonNull ViewPagerIndicatorInsurances inner,
                                              @NonNull ViewPagerIndicatorInsurances outer) {
        this.collapsedIndicator = inner;
        this.expandedIndicator = outer;

        return this;
    }

    public final void initWithPolicies(List<PolicyVO> policies) {
        final HomeAdapter homeAdapter = adapter.updatePolicies(policies);

        setAdapter(homeAdapter);

        // Requires withIndicators to have run first; otherwise both indicator fields are null
        // here.
        collapsedIndicator.initWithViewPager(this);
        expandedIndicator.initWithViewPager(this);

        adapter.notifyDataSetChanged();
        updateIndicatorAlpha(true);

        // The transformer runs for every attached page. Only the page whose Integer tag equals the
        // current item drives the indicators and listener, so one position is reported per frame.
        // A page without a tag is skipped.
        setPageTransformer(false, (page, position) -> {
            final Object tag = page.getTag();

            if (tag != null && (Integer) tag == getCurrentItem()) {
                collapsedIndicator.refresh(position);
                expandedIndicator.refresh(position);

                if (offsetListener != null) {
                    offsetListener.onPageOffsetChanged(position);
                }
            }
        });
    }

    public final HomeViewPager withOnPageOffsetChanged(OnPageOffsetChanged listener) {
        this.offsetListener = listener;

        return this;
    }

    public final void onAppBarScrolled(float percentage, int verticalOffset, int totalScrollRange) {
        // Inverts the given percentage. The expanded indicator starts to appear only once scrolled
        // reaches 0.8.
        final float scrolled = 1 - percentage;

        // Keeps collapsed title position aligned with expanded
        collapsedIndicator.setTranslationY(verticalOffset);

        if (scrolled >= 0.8f) {
            // Maps 0.8–1 onto 0–1. For example, scrolled 0.9 gives linear 0.5, the
            // accelerate-decelerate curve returns 0.5, so the expanded indicator is half opaque
            // and half its travel away.
            final float linear = (scrolled - 0.8f) / (1f - 0.8f);
            final float ratio = accelerateInterpolator.getInterpolation(linear);

            // Starting offset below the resting place. The indicator slides up by (1 - ratio) of
            // it and settles at ratio 1.
            final float finalYPosition = totalScrollRange + verticalOffset + expandedIndicator.getHeight();

            expandedIndicator.setAlpha(1 * ratio);
            expandedIndicator.setTranslationY((1 - ratio) * finalYPosition);
        } else {
            // Below the threshold, the collapsed indicator is shown and the expanded one hidden.
            updateIndicatorAlpha(true);
        }
    }

    /**
     * Returns the page the offset points toward, clamped to the adapter range. For example, with
     * the current item at 2, position 0.3 gives 1 and -1.4 gives 4. A value of 4 becomes size-1 if
     * it lies past the end. An empty adapter yields -1.
     */
    public final int nextItem(float position) {
        int size = adapter.getCount();

        // Increase +1 because float point is always a movement
        int delta = (int) Math.abs(position) + 1;

        // Determines whether next or previous item
        if (position > 0) {
            delta = -delta;
        }

        delta += getCurrentItem();

        if (delta < 0) {
            delta = 0;
        } else if (delta >= size) {
            delta = size - 1;
        }

        return delta;
    }

    public final void setExpanded(boolean isExpanded) {
        updateIndicatorAlpha(isExpanded);
        adapter.setExpanded(isExpanded);
    }

    /**
     * Blends the current and target page colors. For example, from item 0 with offset -2.4, the
     * target is 3 and delta is 3. The offset becomes -0.8, and the linear interpolator passes
     * |-0.8| = 0.8 as the mix fraction.
     */
    public final int calculateBackgroundColor(float positionOffset) {
        final int current = getCurrentItem();
        final int next = nextItem(positionOffset);
        final int delta = Math.abs(next - current);

        final int firstColor = resolveBackgroundColor(adapter.getPolicyTypeAsset(current));
        final int nextColor = resolveBackgroundColor(adapter.getPolicyTypeAsset(next));

        float offset = positionOffset;
        // Spreading a multi-page offset over the distance keeps the fraction within 0–1.
        if (delta >= 2) {
            offset = positionOffset / delta;
        }

        return RGBHelper.distanceColors(firstColor, nextColor, linearInterpolator.getInterpolation(Math.abs(offset)));
    }

    public final int getCount() {
        return adapter.getCount();
    }

    public final HomeAdapter getHomeAdapter() {
        return adapter;
    }

    private void updateIndicatorAlpha(boolean collapsedVisible) {
        // The two alphas are complementary, so exactly one indicator is opaque.
        collapsedIndicator.setAlpha(collapsedVisible ? 1 : 0);
        expandedIndicator.setAlpha(collapsedVisible ? 0 : 1);
    }

    private int resolveBackgroundColor(PolicyTypeAsset policyTypeAsset) {
        final int color;

        // A miss reads the asset's color resource once and stores the result for later frames.
        if (backgroundColorCache.containsKey(policyTypeAsset)) {
            color = backgroundColorCache.get(policyTypeAsset);
        } else {
            color = ContextCompat.getColor(getContext(), policyTypeAsset.getBackgroundColor());
            backgroundColorCache.put(policyTypeAsset, color);
        }

        return color;
    }

    public interface OnPageOffsetChanged {
        void onPageOffsetChanged(float offset);
    }
}
