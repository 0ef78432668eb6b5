/*
 * List item view that shows one beneficiary's name, relationship and compensation in three info
 * items, filled through the ViewWrapper.Binder contract.
 */
package br.com.fendelin.ui.policy.detail.widget.summary;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build.VERSION_CODES;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import br.com.fendelin.R;
import br.com.fendelin.android.sdk.api.model.BeneficiaryVO;
import br.com.fendelin.ui.base.adapter.ViewWrapper;
import br.com.fendelin.ui.util.TextViewUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_beneficiary)
public class BeneficiaryItemView extends FrameLayout implements ViewWrapper.Binder<BeneficiaryVO> {

  @ViewById SummaryInfoItemView nameItem;
  @ViewById SummaryInfoItemView relationshipItem;
  @ViewById SummaryInfoItemView compensationItem;

  public BeneficiaryItemView(Context context) {
    super(context);
  }

  public BeneficiaryItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BeneficiaryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * The four-argument constructor exists only from the Lollipop API level onward, which is why it
   * carries the target annotation.
   */
  @TargetApi(VERSION_CODES.LOLLIPOP)
  public BeneficiaryItemView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * The three items must already be bound and data must be non-null, since both are dereferenced.
   * Each call overwrites all three values, so a reused view shows only the latest beneficiary.
   */
  @Override public void bind(int position, BeneficiaryVO data) {
    TextViewUtils.setText(nameItem.getValueTextView(), data.getName());
    TextViewUtils.setText(relationshipItem.getValueTextView(), data.getRelationship());
    TextViewUtils.setText(compensationItem.getValueTextView(), data.getCompensation());
  }
}
