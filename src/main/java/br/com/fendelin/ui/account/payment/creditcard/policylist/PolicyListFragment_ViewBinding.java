/*
 * Binds the fragment's policyList field to the RecyclerView with id policy_list and clears it
 * again on unbind.
 */
package br.com.fendelin.ui.account.payment.creditcard.policylist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import br.com.fendelin.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PolicyListFragment_ViewBinding implements Unbinder {
  private PolicyListFragment target;

  @UiThread
  public PolicyListFragment_ViewBinding(PolicyListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no policy_list view or that view is not a RecyclerView.
    target.policyList = Utils.findRequiredViewAsType(source, R.id.policy_list, "field 'policyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyListFragment target = this.target;
    // A second unbind throws, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.policyList = null;
  }
}
