/*
 * Builds a beneficiary row by inflating R.layout.item_beneficiary into the view itself and binding
 * its name, relationship and compensation items. Each constructor registers the view as a listener
 * on its own notifier. The first onFinishInflate inflates the layout and fires that notifier,
 * which calls onViewChanged to look up the three fields. The static build methods construct the
 * view and call onFinishInflate themselves, since a view created in code gets no such call from a
 * layout inflater.
 */
package br.com.fendelin.ui.policy.detail.widget.summary;

import android.content.Context;
import android.util.AttributeSet;

import br.com.fendelin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BeneficiaryItemView_ extends BeneficiaryItemView implements HasViews, OnViewChangedListener {

    /**
     * Guards the inflation so that a second onFinishInflate, for instance from build and then
     * again from an inflater, never adds the layout's children twice.
     */
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public BeneficiaryItemView_(Context context) {
        super(context);
        this.registerNotifier();
    }

    public BeneficiaryItemView_(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        this.registerNotifier();
    }

    public BeneficiaryItemView_(final Context context, final AttributeSet attributeSet, final int i) {
        super(context, attributeSet, i);
        this.registerNotifier();
    }

    public BeneficiaryItemView_(final Context context, final AttributeSet attributeSet, final int i, final int i2) {
        super(context, attributeSet, i, i2);
        this.registerNotifier();
    }

    public static BeneficiaryItemView build(final Context context) {
        final BeneficiaryItemView_ beneficiaryItemView_ = new BeneficiaryItemView_(context);
        beneficiaryItemView_.onFinishInflate();
        return beneficiaryItemView_;
    }

    /**
     * Makes this view's notifier the current static one just long enough to register this view as
     * its listener, then puts the previous notifier back so views built afterwards are not tied to
     * this one.
     */
    private void registerNotifier() {
        final OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(replaceNotifier);
    }

    @Override
    public final void onFinishInflate() {
        if (!this.alreadyInflated) {
            this.alreadyInflated = true;
            inflate(this.getContext(), R.layout.item_beneficiary, this);
            // Must follow inflate: onViewChanged looks the items up by id, and before inflation
            // every lookup would return null.
            this.notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static BeneficiaryItemView build(final Context context, final AttributeSet attributeSet) {
        final BeneficiaryItemView_ beneficiaryItemView_ = new BeneficiaryItemView_(context, attributeSet);
        beneficiaryItemView_.onFinishInflate();
        return beneficiaryItemView_;
    }

    public static BeneficiaryItemView build(final Context context, final AttributeSet attributeSet, final int i) {
        final BeneficiaryItemView_ beneficiaryItemView_ = new BeneficiaryItemView_(context, attributeSet, i);
        beneficiaryItemView_.onFinishInflate();
        return beneficiaryItemView_;
    }

    public static BeneficiaryItemView build(final Context context, final AttributeSet set, final int defStyleAttr, final int n) {
        final BeneficiaryItemView_ beneficiaryItemView_ = new BeneficiaryItemView_(context, set, defStyleAttr, n);
        beneficiaryItemView_.onFinishInflate();
        return beneficiaryItemView_;
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // findViewById returns null when the layout has no view with that id, which leaves the
        // field null.
        this.nameItem = (SummaryInfoItemView) hasViews.findViewById(R.id.beneficiary_name);
        this.relationshipItem = (SummaryInfoItemView) hasViews.findViewById(R.id.beneficiary_relationship);
        this.compensationItem = (SummaryInfoItemView) hasViews.findViewById(R.id.beneficiary_compensation);
    }
}
