/*
 * Builds a horizontal row of indicator views, one per page of a HomeViewPager, and slides and
 * fades that row as the pager scrolls. initWithViewPager must be called first: it creates one
 * child per page, positions the children with left margins so their icons sit an equal gap apart,
 * and registers a one-shot layout listener that calls refresh(0) once real positions exist. The
 * pager then drives refresh with a scroll weight. refresh shifts the whole row so the selected
 * item is centred on screen, and blends each icon's and label's alpha between the current and the
 * next page.
 */
package br.com.fendelin.ui.home.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.domain.analytics.AnalyticsHandler;
import br.com.fendelin.domain.analytics.event.AnalyticsEvent;
import br.com.fendelin.domain.model.PolicyTypeAsset;
import br.com.fendelin.shared.model.PolicyType;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.res.DimensionPixelSizeRes;

import timber.log.Timber;

@EViewGroup
public class ViewPagerIndicatorInsurances extends RelativeLayout {

    /**
     * Gap in pixels between the right edge of one icon and the left edge of the next icon.
     */
    @DimensionPixelSizeRes(R.dimen.space_pager_indicator)
    int pagerIndicatorSpace;

    HomeViewPager viewPager;

    private final Map<PolicyType, Integer> policyTypeCache = new HashMap<>();

    private final LinearInterpolator interpolator = new LinearInterpolator();

    /**
     * Chooses the collapsed child type. It stays true for constructors that do not call
     * readAttributes, but becomes false for inflated instances that omit the attribute.
     */
    private boolean collapsed = true;

    /**
     * Pending one-shot layout listener, or null once it has fired or been removed. It is kept so a
     * repeated init can unregister it.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = null;

    /**
     * Captured once at construction and used as the reference for centring.
     */
    private final int screenWidth;

    public ViewPagerIndicatorInsurances(Context context) {
        super(context);
        screenWidth = getScreenWidth();
    }

    /**
     * Reads the collapsed attribute after super, so a value set in XML replaces the field default.
     */
    public ViewPagerIndicatorInsurances(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenWidth = getScreenWidth();
        readAttributes(context, attrs, 0);
    }

    public ViewPagerIndicatorInsurances(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenWidth = getScreenWidth();
        readAttributes(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewPagerIndicatorInsurances(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        screenWidth = getScreenWidth();
    }


    /**
     * Rebuilds the whole indicator for the given pager, so it can be called again when the pages
     * change. refresh must not run before this, because it dereferences viewPager.
     */
    public void initWithViewPager(HomeViewPager viewPager) {
        this.viewPager = viewPager;

        policyTypeCache.clear();

        Timber.d("setup()");


        // Drops a listener left by an earlier call so that a stale refresh does not fire against
        // views removed below.
        if (layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }


        Timber.d("createViews()");

        removeAllViews();
        int itemCount = viewPager.getCount();

        for (int i = 0; i < itemCount; i++) {
            final PolicyTypeAsset policyTypeAsset = viewPager.getHomeAdapter().getPolicyTypeAsset(i);


            final IndicatorView iv;
            if (collapsed)
                iv = CollapsedIndicatorView_.build(getContext());
            else
                iv = IndicatorView_.build(getContext());

            final int position = i;

            // Captures this page's asset and index, records an analytics event and then selects
            // that page in the pager.
            iv.setOnClickListener(v -> {
                AnalyticsHandler.trackEvent(new AnalyticsEvent.PolicyView(getContext(), policyTypeAsset, 1));
                this.viewPager.setCurrentItem(position);
            });
            iv.bind(policyTypeAsset);
            addView(iv);
        }

        Timber.d("overlapViews()");

        // Children are stacked at the top-left of the RelativeLayout, so the left margin alone
        // places each one horizontally.
        int count = viewPager.getCount();
        int leftMarginOfPreviousChild = 0;
        IndicatorView child, prevChild = null;
        LayoutParams params;
        int prevIconCenterOffset = 0;
        for (int i = 0; i < count; i++) {

            child = (IndicatorView) getChildAt(i);
            params = (LayoutParams) child.getLayoutParams();

            // Zero specs mean UNSPECIFIED, which gives the natural width of the child and its icon
            // before any layout pass.
            child.measure(0, 0);
            int currentIconCenterOffset = (child.getMeasuredWidth() / 2) - (child.iconView.getMeasuredWidth() / 2);

            if (prevChild == null) {
                params.leftMargin = 0;
            } else {
                // Keeps the icon spacing independent of label widths. For example, with a previous
                // margin of 0, a previous child 100 wide with a 40 wide icon (offset 30), a
                // current child 60 wide with a 40 wide icon (offset 10) and a gap of 8, the margin
                // is 0+30+40-10+8 = 68. The current icon then starts at 78, which is 30+40+8.
                params.leftMargin = leftMarginOfPreviousChild
                        + (prevIconCenterOffset) +
                        prevChild.iconView.getMeasuredWidth()
                        - currentIconCenterOffset
                        + pagerIndicatorSpace;
            }
            child.setLayoutParams(params);

            prevChild = child;
            prevIconCenterOffset = currentIconCenterOffset;
            leftMarginOfPreviousChild = params.leftMargin;

        }

        // Runs once after layout, when getX and getWidth are valid, to apply the resting
        // translation and alphas.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Timber.d("onGlobalLayout()");
                layoutListener = null;
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                refresh(0);


            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * offsetWeight is the scroll fraction. At 0 the row rests on the current item, and as its
     * magnitude rises toward 1 the row moves toward the item nextItem returns. With no pages the
     * view is hidden and nothing else is touched.
     */
    public void refresh(float offsetWeight) {
        int count = viewPager.getCount();
        if (count <= 0) {
            setVisibility(View.GONE);
            return;
        }

        int oldPosition = viewPager.getCurrentItem();
        int newPosition = viewPager.nextItem(offsetWeight);
        int distance = Math.abs(newPosition - oldPosition);

        // Each value is the translation that would centre that child on screen.
        float oldX = getChildOffset(oldPosition);
        float newX = getChildOffset(newPosition);

        float translationWeight = offsetWeight;
        // Spreads a jump across several pages over the same scroll. For example, a weight of 0.5
        // with a distance of 2 becomes 0.25.
        if (distance >= 2) {
            translationWeight /= distance;
        }
        setTranslationX(interpolate(interpolator, oldX, newX, translationWeight));


        setVisibility(count <= 0 ? View.GONE : View.VISIBLE);


        // Each icon and label fades between its alpha for the current item and its alpha for the
        // next item, using the same weight scaling as the translation.
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);

            ImageView iconView = ((IndicatorView) v).iconView;

            oldPosition = viewPager.getCurrentItem();
            newPosition = viewPager.nextItem(offsetWeight);
            distance = Math.abs(newPosition - oldPosition);

            float oldIconAlpha = getIconAlphaForDistance(oldPosition, i);
            float newIconAlpha = getIconAlphaForDistance(newPosition, i);
            float iconWeight = offsetWeight;

            if (distance >= 2) {
                iconWeight /= distance;
            }

            iconView.setAlpha(Math.abs(interpolate(interpolator, oldIconAlpha, newIconAlpha, iconWeight)));

            TextView labelView = ((IndicatorView) v).titleView;

            oldPosition = viewPager.getCurrentItem();
            newPosition = viewPager.nextItem(offsetWeight);
            distance = Math.abs(newPosition - oldPosition);

            float oldLabelAlpha = getLabelAlphaForDistance(oldPosition, i);
            float newLabelAlpha = getLabelAlphaForDistance(newPosition, i);
            float labelWeight = offsetWeight;
            if (distance >= 2) {
                labelWeight /= distance;
            }

            labelView.setAlpha(Math.abs(interpolate(interpolator, oldLabelAlpha, newLabelAlpha, labelWeight)));
        }
    }

    /**
     * LinearInterpolator returns its input, so this is start + |weight|·(end − start). For
     * example, start 0.3, end 1 and weight 0.5 give 0.65.
     */
    private static float interpolate(Interpolator interpolator, float start, float end, float weight) {
        float factor = interpolator.getInterpolation(Math.abs(weight));
        return (factor * end) + ((1 - factor) * start);
    }

    /**
     * Returns screen centre minus child centre. For example, with a screen width of 1080, a child
     * at x 200 and a width of 100, the result is 540 − 250 = 290.
     */
    private float getChildOffset(int child) {

        View v = getChildAt(child);

        final float centerX = screenWidth / 2.f;
        float childWidth = v.getWidth();
        // Before the first layout the width is 0, so the natural measured width is used instead.
        if (childWidth == 0) {
            v.measure(0,0);
            childWidth = v.getMeasuredWidth();
        }
        return centerX - (v.getX() + childWidth / 2.f);

    }

    /**
     * Alpha by index distance: 1 for the item itself, 0.3 for a neighbour, 0.1 two away, and 0
     * further out.
     */
    private static float getIconAlphaForDistance(int oldPosition, int newPosition) {
        float alpha = 0f;
        switch (Math.abs(oldPosition - newPosition)) {
            case 0:
                alpha = 1f;
                break;
            case 1:
                alpha = 0.3f;
                break;
            case 2:
                alpha = 0.1f;
                break;
        }
        return alpha;
    }

    /**
     * Only the label of the item itself is shown. Every other label is fully transparent.
     */
    private static float getLabelAlphaForDistance(int oldPosition, int newPosition) {
        return Math.abs(oldPosition - newPosition) == 0 ? 1f : 0f;
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.ViewPagerIndicatorInsurances, defStyle, 0);
        // Falls back to false when the attribute is not set.
        collapsed = typedArray.getBoolean(R.styleable.ViewPagerIndicatorInsurances_collapsed, false);
        typedArray.recycle();
    }

    /**
     * Width in pixels of the default display.
     */
    private int getScreenWidth() {
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * Passing zero (UNSPECIFIED) specs ignores the parent's limits, so the row can grow wider than
     * its parent and then be shifted by translation.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(0, 0);
    }
}
