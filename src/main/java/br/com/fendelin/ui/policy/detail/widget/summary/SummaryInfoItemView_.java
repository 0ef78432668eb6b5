/*
 * Inflates a SummaryInfoItemView and binds its children through the AndroidAnnotations notifier,
 * then applies the item's label, hint, line limit, edit action and collapse toggle. Each
 * constructor registers the view on its own notifier. onFinishInflate runs after XML inflation, or
 * is called by a build method for views made in code. It inflates view_summary_info_item once and
 * fires the notifier, which calls onViewChanged to look up and configure the children.
 */
package br.com.fendelin.ui.policy.detail.widget.summary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.util.StringUtils;
import br.com.fendelin.util.StyleUtils;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SummaryInfoItemView_
        extends SummaryInfoItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps a repeated onFinishInflate call from inflating a second copy of the layout into this
     * view.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public SummaryInfoItemView_(Context context) {
        super(context);
        setUpNotifier();
    }

    public SummaryInfoItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpNotifier();
    }

    public SummaryInfoItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUpNotifier();
    }

    public SummaryInfoItemView_(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUpNotifier();
    }

    /**
     * The framework calls onFinishInflate only for views inflated from XML, so each build method
     * calls it itself. This way the returned view already has its children inflated and bound.
     */
    public static SummaryInfoItemView build(Context context) {
        SummaryInfoItemView_ view = new SummaryInfoItemView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public final void onFinishInflate() {
        if (!this.inflated) {
            this.inflated = true;
            inflate(getContext(), R.layout.view_summary_info_item, this);

            this.viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Makes this view's notifier the library's current one only while registering, then puts the
     * previous one back. The registration lands on this instance alone, and any notifier active
     * during an enclosing construction is left as it was.
     */
    private void setUpNotifier() {
        final OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static SummaryInfoItemView build(Context context, AttributeSet attrs) {
        SummaryInfoItemView_ view = new SummaryInfoItemView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    public static SummaryInfoItemView build(
            Context context, AttributeSet attrs, int defStyle) {
        SummaryInfoItemView_ view = new SummaryInfoItemView_(context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    public static SummaryInfoItemView build(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        SummaryInfoItemView_ view =
                new SummaryInfoItemView_(context, attrs, defStyleAttr, defStyleRes);
        view.onFinishInflate();
        return view;
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // The ids item_label, item_value and edit_button must exist in view_summary_info_item for
        // the setup below to reach these views.
        this.labelTextView = (TextView) hasViews.findViewById(R.id.item_label);
        this.valueTextView = (TextView) hasViews.findViewById(R.id.item_value);
        this.toggleTextView = (TextView) hasViews.findViewById(R.id.edit_button);

        // When StringUtils.hasCharacter rejects the label or hint, the text from the layout is
        // kept instead of being overwritten.
        if (StringUtils.hasCharacter(labelText)) {
            labelTextView.setText(labelText);
        }

        if (StringUtils.hasCharacter(hintText)) {
            valueTextView.setText(hintText);
        }
        // This limit applies even to items that are not collapsible, and it is also the collapsed
        // state that the toggle compares against.
        valueTextView.setMaxLines(maxLines);

        if (editable) {
            StyleUtils.applyStyleWithCustomFont(
                    valueTextView, R.style.FendelinTheme_PolicySummary_Text_ItemValue_Highlight);
            valueTextView.setOnClickListener(EditClickListener.create(this));
        }

        if (collapsible) {
            toggleTextView.setOnClickListener(view -> {
                // Any limit other than maxLines counts as expanded. With maxLines 2, the first tap
                // finds 2, expands to Integer.MAX_VALUE and shows expandedValue. The next tap
                // finds MAX_VALUE, returns to 2 and shows defaultValue.
                if (valueTextView.getMaxLines() != maxLines) {
                    //Colapsar
                    toggleTextView.setText(defaultValue);

                    valueTextView.setMaxLines(maxLines);
                } else {
                    //Expandir
                    toggleTextView.setText(expandedValue);

                    valueTextView.setMaxLines(Integer.MAX_VALUE);
                }
            });
            // The toggle starts collapsed and becomes visible only for collapsible items;
            // otherwise the visibility set in the layout is kept.
            toggleTextView.setText(defaultValue);
            toggleTextView.setVisibility(View.VISIBLE);
        }
    }
}
