/*
 * Concrete EmptyHomeView that inflates the empty-home layout into itself and fills the
 * superclass's @ViewById fields. The constructors only register the instance with a private
 * OnViewChangedNotifier. The layout is added in onFinishInflate, which the framework calls after
 * XML inflation and the static build factories call directly for views made in code. Firing the
 * notifier there triggers onViewChanged, which looks up the error view, title, message and
 * progress bar by id.
 */
package br.com.fendelin.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.fendelin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmptyHomeView_
        extends EmptyHomeView
        implements HasViews, OnViewChangedListener {
    /**
     * Guards against a second inflation if onFinishInflate is called more than once on the same
     * instance.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public EmptyHomeView_(Context context) {
        super(context);
        registerNotifier();
    }

    public EmptyHomeView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerNotifier();
    }

    public EmptyHomeView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        registerNotifier();
    }

    public EmptyHomeView_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        registerNotifier();
    }

    public static EmptyHomeView build(Context context) {
        // Construction alone leaves the view empty; the explicit onFinishInflate adds the children
        // before handleError or setLoading can be used.
        EmptyHomeView view = new EmptyHomeView_(context);
        ((EmptyHomeView_) view).onFinishInflate();
        return view;
    }

    @Override
    public final void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_empty_home, this);
            // Must come after inflate, since onViewChanged looks the children up in the freshly
            // added hierarchy.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerNotifier() {
        // The static current notifier is replaced by this instance's only around the registration,
        // then restored, so other views keep their own notifiers.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static EmptyHomeView build(Context context, AttributeSet attrs) {
        EmptyHomeView view = new EmptyHomeView_(context, attrs);
        ((EmptyHomeView_) view).onFinishInflate();
        return view;
    }

    public static EmptyHomeView build(Context context, AttributeSet attrs, int defStyle) {
        EmptyHomeView view = new EmptyHomeView_(context, attrs, defStyle);
        ((EmptyHomeView_) view).onFinishInflate();
        return view;
    }

    public static EmptyHomeView build(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        EmptyHomeView view = new EmptyHomeView_(context, attrs, defStyle, defStyleRes);
        ((EmptyHomeView_) view).onFinishInflate();
        return view;
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // The error view is kept as a plain View because it is only shown or hidden, while the
        // title and message need the TextView type for setText.
        this.errorView = hasViews.findViewById(R.id.error_view);
        this.errorTitle = ((TextView) hasViews.findViewById(R.id.error_title));
        this.errorMessage = ((TextView) hasViews.findViewById(R.id.error_message));
        this.loadingBar = ((ProgressBar) hasViews.findViewById(R.id.loading));
    }

}
