/*
 * Concrete life summary view that inflates view_policy_life_summary into itself. It binds the
 * shared summary fields plus the beneficiaries title and list, wires the PDF and
 * general-conditions buttons, and then calls injectAndUpdate. Its constructors register the view
 * on its own notifier and also fetch the beneficiary adapter, so the adapter exists before any
 * inflation or update. The first onFinishInflate inflates the layout and fires the notifier, which
 * runs onViewChanged; the build methods make that call for views created in code.
 */
package br.com.fendelin.ui.policy.detail.widget.summary;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.ui.base.adapter.SimpleRecyclerAdapter_;
import br.com.fendelin.ui.policy.detail.widget.ShadowedToolbarScrollView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LifeSummaryView_ extends LifeSummaryView implements HasViews, OnViewChangedListener {

    /**
     * Prevents a second inflation when onFinishInflate is reached both from build and from a
     * layout inflater.
     */
    private boolean alreadyInflated = false;
    /**
     * Notifier that only this view listens to, which keeps onViewChanged tied to this view's own
     * inflation.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public LifeSummaryView_(final Context context) {
        super(context);
        this.registerNotifier();
    }

    public LifeSummaryView_(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        this.registerNotifier();
    }

    public LifeSummaryView_(final Context context, final AttributeSet attributeSet, final int i) {
        super(context, attributeSet, i);
        this.registerNotifier();
    }

    /**
     * Without this explicit onFinishInflate, a view created with new would stay empty and unbound.
     */
    public static LifeSummaryView build(final Context context) {
        final LifeSummaryView_ lifeSummaryView_ = new LifeSummaryView_(context);
        lifeSummaryView_.onFinishInflate();
        return lifeSummaryView_;
    }

    private void registerNotifier() {
        final OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter is obtained here, in the constructor, because LifeSummaryView.update calls
        // clear on it without a null check.
        this.beneficiaryAdapter = SimpleRecyclerAdapter_.getInstance_(this.getContext());
        // Restoring the previous notifier keeps views created later from registering on this one.
        OnViewChangedNotifier.replaceNotifier(replaceNotifier);
    }

    @Override
    public final void onFinishInflate() {
        if (!this.alreadyInflated) {
            this.alreadyInflated = true;
            inflate(this.getContext(), R.layout.view_policy_life_summary, this);
            // Notifying only after inflate is what lets onViewChanged find the children by id.
            this.notifier.notifyViewChanged(this);
        }
        // Called every time, but only after the first call has bound the fields.
        super.onFinishInflate();
    }

    public static LifeSummaryView build(final Context context, final AttributeSet attributeSet) {
        final LifeSummaryView_ lifeSummaryView_ = new LifeSummaryView_(context, attributeSet);
        lifeSummaryView_.onFinishInflate();
        return lifeSummaryView_;
    }

    public static LifeSummaryView build(final Context context, final AttributeSet attributeSet, final int n) {
        final LifeSummaryView_ lifeSummaryView_ = new LifeSummaryView_(context, attributeSet, n);
        lifeSummaryView_.onFinishInflate();
        return lifeSummaryView_;
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves its field null.
        this.scrollView = (ShadowedToolbarScrollView) hasViews.findViewById(R.id.nested);
        this.assetTitleLabel = (TextView) hasViews.findViewById(R.id.policy_type_title);
        this.policyTitleLabel = (TextView) hasViews.findViewById(R.id.policy_title);
        this.summaryIcon = (ImageView) hasViews.findViewById(R.id.summary_icon);
        this.policyNumberItem = (SummaryInfoItemView) hasViews.findViewById(R.id.policy_number);
        this.issueDateItem = (SummaryInfoItemView) hasViews.findViewById(R.id.policy_issue_date);
        this.validityItem = (SummaryInfoItemView) hasViews.findViewById(R.id.policy_validity);
        this.monthlyCostItem = (SummaryInfoItemView) hasViews.findViewById(R.id.policy_monthly_cost);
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
        // Life-only fields; update returns early while beneficiariesListView is still null.
        this.beneficiariesTitleView = (SummaryTitleView) hasViews.findViewById(R.id.beneficiaries_title);
        this.beneficiariesListView = (RecyclerView) hasViews.findViewById(R.id.beneficiaries_list);

        final View view_save_pdf = hasViews.findViewById(R.id.save_pdf);
        final View view_general_conditions = hasViews.findViewById(R.id.general_conditions);
        // A layout without the save_pdf or general_conditions view simply gets no listener for it.
        if (view_save_pdf != null) {
            view_save_pdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Routes the tap to onDownloadClick; the clicked View is ignored.
                    LifeSummaryView_.this.onDownloadClick();
                }
            });
        }
        if (view_general_conditions != null) {
            view_general_conditions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    LifeSummaryView_.this.onConditionsClick();
                }
            });
        }

        // This is the last step, so the adapter, every field and both listeners are set before it
        // runs.
        injectAndUpdate();
    }
}
