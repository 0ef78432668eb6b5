/*
 * Inflates view_summary_title into a SummaryTitleView and binds its two TextViews through the
 * AndroidAnnotations notifier. It then fills them from the titleText that the superclass
 * constructor read. Constructors register the view on its own notifier. onFinishInflate runs after
 * XML inflation or is called by a build method; it inflates once and fires the notifier, which
 * calls onViewChanged.
 */
package br.com.fendelin.ui.policy.detail.widget.summary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.util.StringUtils;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SummaryTitleView_
        extends SummaryTitleView
        implements HasViews, OnViewChangedListener {

    /**
     * Prevents a repeated onFinishInflate call from inflating the layout twice.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public SummaryTitleView_(Context context) {
        super(context);
        setUpNotifier();
    }

    public SummaryTitleView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpNotifier();
    }

    public SummaryTitleView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUpNotifier();
    }

    public SummaryTitleView_(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUpNotifier();
    }

    /**
     * A view created in code gets no onFinishInflate from the framework, so build calls it before
     * returning the view with its children bound.
     */
    public static SummaryTitleView build(Context context) {
        SummaryTitleView_ view = new SummaryTitleView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public final void onFinishInflate() {
        if (!this.inflated) {
            this.inflated = true;
            inflate(getContext(), R.layout.view_summary_title, this);

            this.viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Installs this view's notifier as the current one only while registering, then restores the
     * previous notifier so outer registrations are undisturbed.
     */
    private void setUpNotifier() {
        final OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static SummaryTitleView build(Context context, AttributeSet attrs) {
        final SummaryTitleView_ view = new SummaryTitleView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    public static SummaryTitleView build(
            Context context, AttributeSet attrs, int defStyle) {
        final SummaryTitleView_ view = new SummaryTitleView_(context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    public static SummaryTitleView build(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final SummaryTitleView_ view =
                new SummaryTitleView_(context, attrs, defStyleAttr, defStyleRes);
        view.onFinishInflate();
        return view;
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // From this point on, setTextColor can reach both views.
        this.title = (TextView) hasViews.findViewById(R.id.summary_title);
        this.boldTitle = (TextView) hasViews.findViewById(R.id.summary_title_bold);

        // A null or empty titleText leaves the layout's own texts in place. Otherwise
        // StringUtils.splitAfterLast splits the text on a space. pieces[0] goes to the regular
        // view and pieces[1] to the bold one, so the split must return at least two elements.
        if (titleText != null && !titleText.isEmpty()) {
            String[] pieces = StringUtils.splitAfterLast(titleText, " ", true);

            title.setText(pieces[0]);
            boldTitle.setText(pieces[1]);
        }
    }
}
