/*
 * Summary for auto policies that adds vehicle and driver sections to the shared summary and
 * forwards license plate edit clicks to its host. The host is taken from the view's context once,
 * right after injection. While the host is resumed, a subscription to the plate item's edit clicks
 * passes the current detail to the host, and pausing disposes of that subscription. update fills
 * the extra sections from summaryPolicy only when it holds an AutoPolicyDetailVO.
 */
package br.com.fendelin.ui.policy.detail.widget.summary;

import android.content.Context;
import android.util.AttributeSet;

import br.com.fendelin.R;
import br.com.fendelin.android.sdk.api.model.AutoPolicyDetailVO;
import br.com.fendelin.android.sdk.api.model.DriverVO;
import br.com.fendelin.android.sdk.api.model.VehicleVO;
import br.com.fendelin.ui.util.TextViewUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_policy_auto_summary)
public class AutoSummaryView extends SummaryView {

  // ########################################################################################## \\
  // Vehicle Section
  // ########################################################################################## \\
  @ViewById
  SummaryTitleView vehicleTitle;
  @ViewById
  SummaryInfoItemView licensePlateItem;
  @ViewById
  SummaryInfoItemView makerItem;
  @ViewById
  SummaryInfoItemView modelItem;
  @ViewById
  SummaryInfoItemView yearItem;
  @ViewById
  SummaryInfoItemView versionItem;

  // ########################################################################################## \\
  // Driver Section
  // ########################################################################################## \\
  @ViewById
  SummaryTitleView driverTitle;
  @ViewById
  SummaryInfoItemView driverNameItem;
  @ViewById
  SummaryInfoItemView driverGenderItem;
  @ViewById
  SummaryInfoItemView driverBirthItem;

  /**
   * Created in onViewResumed and disposed in onViewPaused, so each pause must follow a resume.
   */
  private Disposable editSubscription;

  private AutoSummaryViewListener listener;

  public interface AutoSummaryViewListener {
    void onVehicleLicensePlateEditClicked(AutoPolicyDetailVO policyDetail);
  }

  public AutoSummaryView(Context context) {
    super(context);
  }

  public AutoSummaryView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AutoSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @AfterInject public void afterInject() {
    // The context must implement AutoSummaryViewListener, as PolicyDetailActivity does. This runs
    // inside the concrete view's constructor, before any views are bound.
    listener = (AutoSummaryViewListener) getContext();
  }

  @Override public void onViewResumed() {
    super.onViewResumed();

    // A new subscription is made on each resume, replacing the reference to the one disposed on
    // the last pause.
    this.editSubscription =
        licensePlateItem.onEditClicked().subscribe(new Consumer<Object>() {
          @Override public void accept(Object notificationUnit) throws Exception {
            notifyLicensePlateEdit();
          }
        });
  }

  final void notifyLicensePlateEdit() throws Exception {
    if (listener != null) {
      // The cast requires summaryPolicy to hold an AutoPolicyDetailVO by the time of the click,
      // and the host then reads that detail's policy and vehicle.
      listener.onVehicleLicensePlateEditClicked((AutoPolicyDetailVO) summaryPolicy);
    }
  }

  @Override public void onViewPaused() {
    super.onViewPaused();
    this.editSubscription.dispose();
  }

  @Override public void update() {
    super.update();

    // Skips the auto sections until an auto detail has been set and the views are bound, while the
    // base update always runs first.
    if (summaryPolicy != null && summaryPolicy instanceof AutoPolicyDetailVO && licensePlateItem != null) {
      AutoPolicyDetailVO detail = ((AutoPolicyDetailVO) summaryPolicy);

      VehicleVO vehicle = detail.getVehicle();
      // A null vehicle or null driver leaves that section's values as they were.
      if (vehicle != null) {
        TextViewUtils.setText(licensePlateItem.getValueTextView(), vehicle.getLicensePlate());
        TextViewUtils.setText(makerItem.getValueTextView(), vehicle.getMaker());
        TextViewUtils.setText(modelItem.getValueTextView(), vehicle.getModel());
        TextViewUtils.setText(versionItem.getValueTextView(), vehicle.getVersion());
        TextViewUtils.setText(yearItem.getValueTextView(), vehicle.getYear());
      }

      DriverVO driver = detail.getDriver();
      if (driver != null) {
        // Only the driver name is capitalized, and the other values are set as given.
        TextViewUtils.setTextCapitalized(driverNameItem.getValueTextView(), driver.getName());
        TextViewUtils.setText(driverGenderItem.getValueTextView(), driver.getGender());
        TextViewUtils.setText(driverBirthItem.getValueTextView(), driver.getDateOfBirth());
      }
    }
  }

  /**
   * Tints both auto section titles with the given color.
   */
  @Override protected void updateColor(int color) {
    vehicleTitle.setTextColor(color);
    driverTitle.setTextColor(color);
  }
}
