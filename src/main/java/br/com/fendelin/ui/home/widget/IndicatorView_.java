/*
 * Concrete IndicatorView that inflates the indicator layout into itself and fills the icon and
 * title fields. Every constructor registers the instance with its own OnViewChangedNotifier.
 * onFinishInflate adds the layout on its first call and fires that notifier, which leads to
 * onViewChanged. There the children are looked up by id and the icon click is wired. The static
 * build factories call onFinishInflate directly for views made in code.
 */
package br.com.fendelin.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fendelin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IndicatorView_
        extends IndicatorView
        implements HasViews, OnViewChangedListener {

    /**
     * Ensures the layout is added only once, however many times onFinishInflate runs.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public IndicatorView_(Context context) {
        super(context);
        registerNotifier();
    }

    public IndicatorView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerNotifier();
    }

    public IndicatorView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        registerNotifier();
    }

    public IndicatorView_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        registerNotifier();
    }

    public static IndicatorView build(Context context) {
        // The bare constructor leaves the view without children; onFinishInflate must run before
        // bind or setOnClickListener is meaningful.
        IndicatorView view = new IndicatorView_(context);
        ((IndicatorView_) view).onFinishInflate();
        return view;
    }

    @Override
    public final void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.pagenavigator_insurance_indicator, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerNotifier() {
        // The static current notifier is replaced only around the registration call, then
        // restored, so registering this view leaves other views' notifiers in place.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static IndicatorView build(Context context, AttributeSet attrs) {
        IndicatorView view = new IndicatorView_(context, attrs);
        ((IndicatorView_) view).onFinishInflate();
        return view;
    }

    public static IndicatorView build(Context context, AttributeSet attrs, int defStyle) {
        IndicatorView view = new IndicatorView_(context, attrs, defStyle);
        ((IndicatorView_) view).onFinishInflate();
        return view;
    }

    public static IndicatorView build(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        IndicatorView view = new IndicatorView_(context, attrs, defStyle, defStyleRes);
        ((IndicatorView_) view).onFinishInflate();
        return view;
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        this.iconView = (ImageView) hasViews.findViewById(R.id.icon);
        this.titleView = (TextView) hasViews.findViewById(R.id.text);
        // Runs after both lookups, since the click wiring uses iconView.
        initClickListener();
    }

}
