/*
 * ButterKnife binding for PolicyFragment. The constructor first lets HomeFragment_ViewBinding bind
 * the inherited views, then looks up this fragment's five views and wires two click handlers;
 * unbind reverses all of it before delegating to the parent. The clicked views are kept so their
 * listeners can be removed later.
 */
package br.com.fendelin.ui.policy;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import br.com.fendelin.R;
import br.com.fendelin.inspection.presentation.widget.status.InspectionStatusView;
import br.com.fendelin.ui.home.HomeFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PolicyFragment_ViewBinding extends HomeFragment_ViewBinding {
  private PolicyFragment target;

  private View detailsButton;

  private View assistanceKnowMoreButton;

  @UiThread
  public PolicyFragment_ViewBinding(final PolicyFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the layout lacks the id, and the typed variants also throw if the
    // view has another class; the string names the field in that error.
    target.assistancesPlaceholder = Utils.findRequiredView(source, R.id.assistances_placeholder, "field 'assistancesPlaceholder'");
    target.inspectionArea = Utils.findRequiredViewAsType(source, R.id.inspection_area, "field 'inspectionArea'", InspectionStatusView.class);
    target.coveragesRecyclerView = Utils.findRequiredViewAsType(source, R.id.coverages_recycler_view, "field 'coveragesRecyclerView'", RecyclerView.class);
    target.assistancesRecyclerView = Utils.findRequiredViewAsType(source, R.id.assistances_recycler_view, "field 'assistancesRecyclerView'", RecyclerView.class);
    target.policyDetailsContainer = Utils.findRequiredViewAsType(source, R.id.policy_details_container, "field 'policyDetailsContainer'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.details_policy, "method 'onClickDetails'");
    detailsButton = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap opens the
    // details screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.assistance_know_more, "method 'onClickAssistanceKnowMore'");
    assistanceKnowMoreButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAssistanceKnowMore();
      }
    });
  }

  @Override
  public void unbind() {
    PolicyFragment target = this.target;
    // target doubles as the bound flag: a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assistancesPlaceholder = null;
    target.inspectionArea = null;
    target.coveragesRecyclerView = null;
    target.assistancesRecyclerView = null;
    target.policyDetailsContainer = null;

    // Listeners are removed before the references are dropped so the views no longer hold handlers
    // that point at the fragment.
    detailsButton.setOnClickListener(null);
    detailsButton = null;
    assistanceKnowMoreButton.setOnClickListener(null);
    assistanceKnowMoreButton = null;

    // The parent unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
