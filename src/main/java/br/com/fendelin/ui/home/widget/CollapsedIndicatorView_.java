/*
 * Concrete CollapsedIndicatorView that builds its children in code. Each constructor registers the
 * instance as a listener on a private notifier. onFinishInflate then inflates the collapsed
 * indicator layout into the view once and fires that notifier. The notifier calls onViewChanged,
 * which assigns the icon and title fields and wires the icon click. The static build factories
 * create an instance and call onFinishInflate themselves, because a view created from code never
 * receives the framework call that XML inflation makes.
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

public final class CollapsedIndicatorView_
        extends CollapsedIndicatorView
        implements HasViews, OnViewChangedListener {
    /**
     * Makes onFinishInflate idempotent: on a second call the layout is not added again and the
     * child lookup is not repeated.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Per-instance notifier, so onViewChanged fires only for this view's own inflation.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public CollapsedIndicatorView_(Context context) {
        super(context);
        registerNotifier();
    }

    public CollapsedIndicatorView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerNotifier();
    }

    public CollapsedIndicatorView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        registerNotifier();
    }

    public CollapsedIndicatorView_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        registerNotifier();
    }

    public static CollapsedIndicatorView build(Context context) {
        // The constructor does not inflate, so onFinishInflate is called here to add the layout
        // and bind the children before the view is returned.
        CollapsedIndicatorView view = new CollapsedIndicatorView_(context);
        ((CollapsedIndicatorView_) view).onFinishInflate();
        return view;
    }

    @Override
    public final void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.pagenavigator_insurance_indicator_collapsed, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, including the repeated ones that skip inflation.
        super.onFinishInflate();
    }

    private void registerNotifier() {
        // The static current notifier is swapped for this instance's just long enough to register
        // the listener, then the previous one is put back, leaving the static slot as it was
        // found.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static CollapsedIndicatorView build(Context context, AttributeSet attrs) {
        CollapsedIndicatorView view = new CollapsedIndicatorView_(context, attrs);
        ((CollapsedIndicatorView_) view).onFinishInflate();
        return view;
    }

    public static CollapsedIndicatorView build(Context context, AttributeSet attrs, int defStyle) {
        CollapsedIndicatorView view = new CollapsedIndicatorView_(context, attrs, defStyle);
        ((CollapsedIndicatorView_) view).onFinishInflate();
        return view;
    }

    public static CollapsedIndicatorView build(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        CollapsedIndicatorView view = new CollapsedIndicatorView_(context, attrs, defStyle, defStyleRes);
        ((CollapsedIndicatorView_) view).onFinishInflate();
        return view;
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        this.iconView = ((ImageView) hasViews.findViewById(R.id.icon));
        this.titleView = ((TextView) hasViews.findViewById(R.id.text));
        // Must follow the two assignments above, because it attaches the click handler to
        // iconView.
        initClickListener();
    }

}
