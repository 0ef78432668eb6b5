/*
 * Concrete subclass of the indicator that callers instantiate, either through XML or through the
 * build factories. Each constructor runs init_, which loads the icon gap from the dimension
 * resource after the parent constructor has finished. onFinishInflate fires the view-changed
 * notification at most once per instance before delegating to the parent. Each build factory calls
 * onFinishInflate itself, because an instance created in code is never inflated.
 */
package br.com.fendelin.ui.home.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import br.com.fendelin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ViewPagerIndicatorInsurances_
    extends ViewPagerIndicatorInsurances
    implements HasViews
{

    /**
     * Guards the notification so a second onFinishInflate call does not notify again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ViewPagerIndicatorInsurances_(Context context) {
        super(context);
        init_();
    }

    public ViewPagerIndicatorInsurances_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ViewPagerIndicatorInsurances_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public ViewPagerIndicatorInsurances_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init_();
    }

    /**
     * Builds without attributes, so the parent keeps collapsed at its default of true.
     */
    public static ViewPagerIndicatorInsurances build(Context context) {
        ViewPagerIndicatorInsurances_ instance = new ViewPagerIndicatorInsurances_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Swaps this instance's notifier in as the current one while the resource is read, then
     * restores the previous one so any outer setup still sees its own notifier.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = this.getContext().getResources();
        pagerIndicatorSpace = resources_.getDimensionPixelSize(R.dimen.space_pager_indicator);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Builds with attributes, so the collapsed attribute is read and defaults to false when
     * absent.
     */
    public static ViewPagerIndicatorInsurances build(Context context, AttributeSet attrs) {
        ViewPagerIndicatorInsurances_ instance = new ViewPagerIndicatorInsurances_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ViewPagerIndicatorInsurances build(Context context, AttributeSet attrs, int defStyle) {
        ViewPagerIndicatorInsurances_ instance = new ViewPagerIndicatorInsurances_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static ViewPagerIndicatorInsurances build(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        ViewPagerIndicatorInsurances_ instance = new ViewPagerIndicatorInsurances_(context, attrs, defStyle, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

}
