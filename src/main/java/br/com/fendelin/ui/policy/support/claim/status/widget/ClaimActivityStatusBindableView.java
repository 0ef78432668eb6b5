/*
 * Abstract RelativeLayout base for claim activity rows, so each row must implement
 * DataBindingViewWrapper.Binder for ClaimActivityItemVM. The constructors only forward to
 * RelativeLayout, so subclasses can be created from code or from XML.
 */
package br.com.fendelin.ui.policy.support.claim.status.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import br.com.fendelin.ui.base.adapter.DataBindingViewWrapper;
import br.com.fendelin.ui.policy.support.claim.status.detail.viewmodel.ClaimActivityItemVM;

public abstract class ClaimActivityStatusBindableView extends RelativeLayout
    implements DataBindingViewWrapper.Binder<ClaimActivityItemVM> {

  public ClaimActivityStatusBindableView(Context context) {
    super(context);
  }

  public ClaimActivityStatusBindableView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ClaimActivityStatusBindableView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * This form exists only from Lollipop on, hence the target API mark; older devices must use the
   * other three constructors.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public ClaimActivityStatusBindableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }
}
