/*
 * Shows the details of one insurance policy passed in as an intent extra, picking a summary view
 * by policy type and placing it in a container. The summary is first filled from the extra, then
 * refreshed when a PolicyDetail event arrives after policyController is asked to load the details.
 * Reloads are requested through the shouldReload flag, which onResume checks and clears. The flag
 * is raised once after the views are set up, and again when the license plate endorsement screen
 * returns success. The auto summary calls back into this activity when its plate edit control is
 * clicked, and this activity then starts that endorsement screen.
 */
package br.com.fendelin.ui.policy.detail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import br.com.fendelin.R;
import br.com.fendelin.android.sdk.api.model.AutoPolicyDetailVO;
import br.com.fendelin.android.sdk.api.model.PolicyDetail;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.shared.model.PolicyVO;
import br.com.fendelin.ui.base.view.BaseShadowedToolbarActivity;
import br.com.fendelin.ui.policy.PolicyController;
import br.com.fendelin.ui.policy.detail.widget.summary.AutoSummaryView;
import br.com.fendelin.ui.policy.detail.widget.summary.AutoSummaryView_;
import br.com.fendelin.ui.policy.detail.widget.summary.HomeSummaryView_;
import br.com.fendelin.ui.policy.detail.widget.summary.LifeSummaryView_;
import br.com.fendelin.ui.policy.detail.widget.summary.SummaryView;
import br.com.fendelin.ui.policy.endorsement.vehicle.VehiclePlateEndorsementActivity;
import br.com.fendelin.ui.policy.endorsement.vehicle.model.VehicleEndorsementExtra;
import br.com.fendelin.ui.util.ViewUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.activity_shadowed_toolbar)
public class PolicyDetailActivity extends BaseShadowedToolbarActivity implements
    AutoSummaryView.AutoSummaryViewListener {

  /**
   * Read from the intent before setupSummary runs, and it must be non-null there because its
   * policy type is dereferenced.
   */
  @Extra
  PolicyVO policy;

  @ViewById
  FrameLayout summaryContainer;

  @Bean
  PolicyController policyController;

  private SummaryView summaryView;

  /**
   * Set by setupSummary and by a successful endorsement result, then consumed by onResume so that
   * each request causes exactly one load.
   */
  private boolean shouldReload = false;

  // ############################################################################################ \\
  // Lifecycle and Setup
  // ############################################################################################ \\
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Pairs with the exit animation in finish, so the screen slides up on entry and down on exit.
    overridePendingTransition(R.anim.slide_up_fade_in, R.anim.fade_out);
  }

  @Override public void finish() {
    super.finish();

    overridePendingTransition(0, R.anim.slide_down_fade_out);
  }

  @AfterViews final void setupSummary() {
    title.setText(R.string.policy_details);

    PolicyType policyType = policy.getPolicyType();
    // Only HOME, AUTO and LIFE assign summaryView. The AUTO view casts its context to
    // AutoSummaryViewListener, which this activity implements.
    switch (policyType) {
      case HOME:
        summaryView = HomeSummaryView_.build(this);
        break;
      case AUTO:
        summaryView = AutoSummaryView_.build(this);
        break;
      case LIFE:
        summaryView = LifeSummaryView_.build(this);
        break;
    }
    // The view first shows the data carried by the extra, and the fuller detail comes later
    // through onPolicyDetailArrived.
    summaryView.updateWithPolicy(policy);
    summaryContainer.addView(summaryView);

    // Defers the detail load to onResume, which follows view setup on first start.
    shouldReload = true;
  }

  @Override protected void onResume() {
    super.onResume();
    // Resume and pause are forwarded so the summary can subscribe to and dispose of its click
    // stream in step with the activity.
    summaryView.onViewResumed();

    if (shouldReload) {
      // This call returns nothing, and the activity updates the summary only when a PolicyDetail
      // event reaches onPolicyDetailArrived.
      policyController.loadPolicyDetails(policy.getPolicyType(), policy);
      // Cleared so that later resumes, such as returning from the endorsement screen without
      // success, do not reload again.
      shouldReload = false;
    }
  }

  @Override protected void onPause() {
    summaryView.onViewPaused();
    super.onPause();
  }

  // ############################################################################################ \\
  // Events
  // ############################################################################################ \\
  @Subscribe(threadMode = ThreadMode.MAIN) public void onPolicyDetailArrived(PolicyDetail policyDetail) {
    // Runs on the main thread per the subscription mode, so it may touch views directly. The
    // detail is stored in the summary before update is called, because update reads it.
    ViewUtils.hideLoading();
    summaryView.setSummaryPolicy(policyDetail);
    summaryView.update();
  }

  // ############################################################################################ \\
  // Auto Summary Listener
  // ############################################################################################ \\
  @Override public void onVehicleLicensePlateEditClicked(AutoPolicyDetailVO policyDetail) {
    // The request code here must match the one checked in onActivityResult. The extra is built
    // from the detail's policy and vehicle, so both must be non-null when the edit is clicked.
    startActivityForResult(
        VehiclePlateEndorsementActivity.newIntent(this, VehicleEndorsementExtra.create(
            policyDetail.getPolicy().getPolicyNumber(),
            policyDetail.getVehicle().getLicensePlate(),
            policyDetail.getVehicle().getMaker(),
            policyDetail.getVehicle().getModel(),
            policyDetail.getVehicle().getYear(),
            policyDetail.getPolicy().getMonthlyCost().getApiValue())),
        15243);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Android delivers this result before onResume, so setting the flag here makes the following
    // onResume reload the details.
    super.onActivityResult(requestCode, resultCode, data);

    // Reload the details when the plate endorsement reports a change
    if (requestCode == 15243 && resultCode == VehiclePlateEndorsementActivity.RESULT_SUCCESS) {
      shouldReload = true;
    }
  }
}
