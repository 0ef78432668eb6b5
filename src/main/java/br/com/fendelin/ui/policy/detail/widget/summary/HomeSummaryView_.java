/*
 * Concrete home summary view that inflates view_policy_home_summary into itself. It binds by id
 * both the fields shared with the other summaries and the property fields, wires the PDF and
 * general-conditions buttons, and then calls injectAndUpdate. The constructors register the view
 * on its own notifier. The first onFinishInflate inflates the layout and fires that notifier,
 * which runs onViewChanged. The build methods create a view and finish its inflation for use from
 * code.
 */
package br.com.fendelin.ui.policy.detail.widget.summary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.ui.policy.detail.widget.ShadowedToolbarScrollView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeSummaryView_ extends HomeSummaryView implements HasViews, OnViewChangedListener {
    /**
     * Keeps the layout from being inflated twice when onFinishInflate is reached from both build
     * and an inflater.
     */
    private boolean alreadyInflated = false;
    /**
     * Per-instance notifier; only this view is registered on it, so onViewChanged fires only for
     * this view's own inflation.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public HomeSummaryView_(Context context) {
        super(context);
        this.registerNotifier();
    }

    public HomeSummaryView_(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        this.registerNotifier();
    }

    public HomeSummaryView_(final Context context, final AttributeSet attributeSet, final int n) {
        super(context, attributeSet, n);
        this.registerNotifier();
    }

    /**
     * Calls onFinishInflate itself because a view made with new gets no such call, and without it
     * nothing would be inflated or bound.
     */
    public static HomeSummaryView build(final Context context) {
        final HomeSummaryView_ HomeSummaryView_ = new HomeSummaryView_(context);
        HomeSummaryView_.onFinishInflate();
        return HomeSummaryView_;
    }

    /**
     * Swaps this notifier in as the current static one, registers this view on it and puts the
     * previous notifier back, all within the constructor.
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
            // Attaches the layout's children to this view; the notification that follows depends
            // on them being present.
            inflate(this.getContext(), R.layout.view_policy_home_summary, this);
            notifier.notifyViewChanged(this);
        }
        // Runs on every call, after the first call has bound the fields.
        super.onFinishInflate();
    }

    public static HomeSummaryView build(final Context context, final AttributeSet attributeSet) {
        final HomeSummaryView_ homeSummaryView_ = new HomeSummaryView_(context, attributeSet);
        homeSummaryView_.onFinishInflate();
        return homeSummaryView_;
    }

    /**
     * Same as the one-argument build, passing the attribute set and style attribute through to the
     * constructor.
     */
    public static HomeSummaryView build(final Context context, final AttributeSet attributeSet, final int n) {
        final HomeSummaryView_ homeSummaryView_ = new HomeSummaryView_(context, attributeSet, n);
        homeSummaryView_.onFinishInflate();
        return homeSummaryView_;
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // These fields are declared on SummaryView, and any id the layout lacks yields null here.
        this.scrollView = (ShadowedToolbarScrollView) hasViews.findViewById(R.id.nested);
        this.assetTitleLabel = (TextView) hasViews.findViewById(R.id.policy_type_title);
        this.policyTitleLabel = (TextView) hasViews.findViewById(R.id.policy_title);
        this.summaryIcon = (ImageView) hasViews.findViewById(R.id.summary_icon);
        this.policyNumberItem = (SummaryInfoItemView) hasViews.findViewById(R.id.policy_number);
        this.issueDateItem = (SummaryInfoItemView) hasViews.findViewById(R.id.policy_issue_date);
        this.validityItem = (SummaryInfoItemView) hasViews.findViewById(R.id.policy_validity);
        this.monthlyCostItem = (SummaryInfoItemView) hasViews.findViewById(R.id.policy_monthly_cost);
        // The three section titles use the insured-person, mailing-address and contact-info ids.
        this.firstSectionTitle = (SummaryTitleView) hasViews.findViewById(R.id.insured_person_title);
        this.secondSectionTitle = (SummaryTitleView) hasViews.findViewById(R.id.mailing_address_title);
        this.thirdSectionTitle = (SummaryTitleView) hasViews.findViewById(R.id.contact_info_title);
        this.nameItem = (SummaryInfoItemView) hasViews.findViewById(R.id.insured_person_name);
        this.cpfItem = (SummaryInfoItemView) hasViews.findViewById(R.id.insured_person_cpf);
        this.birthDateItem = (SummaryInfoItemView) hasViews.findViewById(R.id.insured_person_date_of_birth);
        this.salaryRangeItem = (SummaryInfoItemView) hasViews.findViewById(R.id.insured_person_salary_range);
        this.occupationItem = (SummaryInfoItemView) hasViews.findViewById(R.id.insured_person_occupation);
        this.nationalityItem = (SummaryInfoItemView) hasViews.findViewById(R.id.insured_person_nationality);
        this.emailItem = (SummaryInfoItemView) hasViews.findViewById(R.id.insured_person_email);
        this.addressItem = (SummaryInfoItemView) hasViews.findViewById(R.id.mailing_address_street);
        this.neighborhoodItem = (SummaryInfoItemView) hasViews.findViewById(R.id.mailing_address_neighborhood);
        this.cityItem = (SummaryInfoItemView) hasViews.findViewById(R.id.mailing_address_city);
        this.stateItem = (SummaryInfoItemView) hasViews.findViewById(R.id.mailing_address_state);
        this.cepItem = (SummaryInfoItemView) hasViews.findViewById(R.id.mailing_address_cep);
        this.contactNameItem = (SummaryInfoItemView) hasViews.findViewById(R.id.contact_info_name);
        this.contactEmailItem = (SummaryInfoItemView) hasViews.findViewById(R.id.contact_info_email);
        this.contactPhoneItem = (SummaryInfoItemView) hasViews.findViewById(R.id.contact_info_phone);
        // From here on are the home-only property fields; update tests propertyStreetView before
        // writing any of them.
        this.titleView = (SummaryTitleView) hasViews.findViewById(R.id.property_title);
        this.propertyStreetView = (SummaryInfoItemView) hasViews.findViewById(R.id.property_street);
        this.propertyNeighborhoodView = (SummaryInfoItemView) hasViews.findViewById(R.id.property_neighborhood);
        this.propertyCityView = (SummaryInfoItemView) hasViews.findViewById(R.id.property_city);
        this.propertyStateView = (SummaryInfoItemView) hasViews.findViewById(R.id.property_state);
        this.propertyCepView = (SummaryInfoItemView) hasViews.findViewById(R.id.property_cep);
        this.propertyTypeView = (SummaryInfoItemView) hasViews.findViewById(R.id.property_type);
        this.propertyValueView = (SummaryInfoItemView) hasViews.findViewById(R.id.property_value);

        final View view_save_pdf = hasViews.findViewById(R.id.save_pdf);
        final View view_general_conditions = hasViews.findViewById(R.id.general_conditions);
        // Each button is optional, and a missing id just leaves that action without a listener.
        if (view_save_pdf != null) {
            view_save_pdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Forwards the tap to onDownloadClick; the clicked View argument is not used.
                    HomeSummaryView_.this.onDownloadClick();
                }
            });
        }
        if (view_general_conditions != null) {
            view_general_conditions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    HomeSummaryView_.this.onConditionsClick();
                }
            });
        }

        // Comes last so it finds every field and listener above already in place.
        injectAndUpdate();
    }
}
