/*
 * Concrete auto summary view that inflates its layout, binds every view field by id, wires the
 * download and conditions clicks, and offers build factories for creating it in code. Construction
 * runs init_, which registers this view with its own notifier and calls afterInject. Inflating the
 * layout then notifies that notifier, which calls onViewChanged to bind the fields and finally
 * injectAndUpdate. The build methods call onFinishInflate themselves, because a view made in code
 * is not inflated from XML, and alreadyInflated_ stops a later call from inflating the layout a
 * second time.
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

public final class AutoSummaryView_ extends AutoSummaryView implements HasViews,
    OnViewChangedListener {
  /**
   * Set the first time onFinishInflate runs, and guards against adding the layout's children
   * twice.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ =
      new OnViewChangedNotifier();

  public AutoSummaryView_(Context context) {
    super(context);
    init_();
  }

  public AutoSummaryView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public AutoSummaryView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  public static AutoSummaryView build(Context context) {
    // Calling onFinishInflate here is what adds the children and binds the fields; without it the
    // returned view would have no content.
    AutoSummaryView_ instance = new AutoSummaryView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      // Inflates into this view, so the layout's views become its children and can be found by id
      // in onViewChanged.
      inflate(getContext(), R.layout.view_policy_auto_summary, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    // The parent hook runs on every call, after the inflation that happens only on the first call.
    super.onFinishInflate();
  }

  private void init_() {
    // Swapping in this view's notifier makes the registration below attach to it, and restoring
    // the previous notifier afterwards leaves any enclosing one unaffected.
    OnViewChangedNotifier previousNotifier =
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // afterInject runs here inside the constructor, so the listener is known before the layout is
    // inflated.
    afterInject();
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public static AutoSummaryView build(Context context, AttributeSet attrs) {
    AutoSummaryView_ instance = new AutoSummaryView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public static AutoSummaryView build(Context context, AttributeSet attrs, int defStyleAttr) {
    AutoSummaryView_ instance = new AutoSummaryView_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Fields declared in the parent summary view are bound first, followed by the vehicle and
    // driver fields of AutoSummaryView, all looked up by ids in the inflated layout.
    scrollView = (ShadowedToolbarScrollView) hasViews.findViewById(R.id.nested);
    assetTitleLabel = (TextView) hasViews.findViewById(R.id.policy_type_title);
    policyTitleLabel = (TextView) hasViews.findViewById(R.id.policy_title);
    summaryIcon = (ImageView) hasViews.findViewById(R.id.summary_icon);
    policyNumberItem = (SummaryInfoItemView) hasViews.findViewById(R.id.policy_number);
    issueDateItem = (SummaryInfoItemView) hasViews.findViewById(R.id.policy_issue_date);
    validityItem = (SummaryInfoItemView) hasViews.findViewById(R.id.policy_validity);
    monthlyCostItem = (SummaryInfoItemView) hasViews.findViewById(R.id.policy_monthly_cost);
    firstSectionTitle = (SummaryTitleView) hasViews.findViewById(R.id.insured_person_title);
    secondSectionTitle = (SummaryTitleView) hasViews.findViewById(R.id.mailing_address_title);
    thirdSectionTitle = (SummaryTitleView) hasViews.findViewById(R.id.contact_info_title);
    nameItem = (SummaryInfoItemView) hasViews.findViewById(R.id.insured_person_name);
    cpfItem = (SummaryInfoItemView) hasViews.findViewById(R.id.insured_person_cpf);
    birthDateItem = (SummaryInfoItemView) hasViews.findViewById(R.id.insured_person_date_of_birth);
    salaryRangeItem = (SummaryInfoItemView) hasViews.findViewById(R.id.insured_person_salary_range);
    occupationItem = (SummaryInfoItemView) hasViews.findViewById(R.id.insured_person_occupation);
    nationalityItem = (SummaryInfoItemView) hasViews.findViewById(R.id.insured_person_nationality);
    emailItem = (SummaryInfoItemView) hasViews.findViewById(R.id.insured_person_email);
    addressItem = (SummaryInfoItemView) hasViews.findViewById(R.id.mailing_address_street);
    neighborhoodItem = (SummaryInfoItemView) hasViews.findViewById(R.id.mailing_address_neighborhood);
    cityItem = (SummaryInfoItemView) hasViews.findViewById(R.id.mailing_address_city);
    stateItem = (SummaryInfoItemView) hasViews.findViewById(R.id.mailing_address_state);
    cepItem = (SummaryInfoItemView) hasViews.findViewById(R.id.mailing_address_cep);
    contactNameItem = (SummaryInfoItemView) hasViews.findViewById(R.id.contact_info_name);
    contactEmailItem = (SummaryInfoItemView) hasViews.findViewById(R.id.contact_info_email);
    contactPhoneItem = (SummaryInfoItemView) hasViews.findViewById(R.id.contact_info_phone);
    vehicleTitle = (SummaryTitleView) hasViews.findViewById(R.id.vehicle_title);
    licensePlateItem = (SummaryInfoItemView) hasViews.findViewById(R.id.vehicle_license_plate);
    makerItem = (SummaryInfoItemView) hasViews.findViewById(R.id.vehicle_maker);
    modelItem = (SummaryInfoItemView) hasViews.findViewById(R.id.vehicle_model);
    yearItem = (SummaryInfoItemView) hasViews.findViewById(R.id.vehicle_year);
    versionItem = (SummaryInfoItemView) hasViews.findViewById(R.id.vehicle_version);
    driverTitle = (SummaryTitleView) hasViews.findViewById(R.id.driver_title);
    driverNameItem = (SummaryInfoItemView) hasViews.findViewById(R.id.driver_name);
    driverGenderItem = (SummaryInfoItemView) hasViews.findViewById(R.id.driver_gender);
    driverBirthItem = (SummaryInfoItemView) hasViews.findViewById(R.id.driver_date_of_birth);
    View view_save_pdf = hasViews.findViewById(R.id.save_pdf);
    View view_general_conditions = hasViews.findViewById(R.id.general_conditions);
    // Each click handler is attached only if the layout contains that view, so a layout without a
    // save or conditions control still binds correctly.
    if (view_save_pdf != null) {
      view_save_pdf.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          AutoSummaryView_.this.onDownloadClick();
        }
      });
    }
    if (view_general_conditions != null) {
      view_general_conditions.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          AutoSummaryView_.this.onConditionsClick();
        }
      });
    }
    // Called last, after every field above has been assigned.
    injectAndUpdate();
  }
}
