/*
 * ButterKnife binding that assigns HomeFragment's view fields from a root view and clears them
 * again on unbind. Required views are looked up with findRequiredViewAsType, which throws if a
 * view is missing or of the wrong type. policyTitle and policySubtitle use the optional lookup and
 * may stay null.
 */
package br.com.fendelin.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.ui.home.widget.HomeNestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbarBg = Utils.findRequiredViewAsType(source, R.id.toolbar_bg, "field 'toolbarBg'", ImageView.class);
    target.customAppBarExpandedView = Utils.findRequiredViewAsType(source, R.id.custom_app_bar_expanded_view, "field 'customAppBarExpandedView'", ViewGroup.class);
    target.policyTitle = Utils.findOptionalViewAsType(source, R.id.policy_title, "field 'policyTitle'", TextView.class);
    target.policySubtitle = Utils.findOptionalViewAsType(source, R.id.policy_subtitle, "field 'policySubtitle'", TextView.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", HomeNestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, which is why HomeFragment's event handler checks its
    // views for null.
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.toolbarBg = null;
    target.customAppBarExpandedView = null;
    target.policyTitle = null;
    target.policySubtitle = null;
    target.nested = null;
  }
}
