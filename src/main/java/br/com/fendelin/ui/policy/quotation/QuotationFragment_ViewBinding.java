/*
 * Attaches click listeners for know_more and go_to_website, each forwarding to the matching
 * fragment method. DebouncingOnClickListener ignores rapid repeat clicks. unbind detaches both
 * listeners and then chains to the parent binding.
 */
package br.com.fendelin.ui.policy.quotation;

import android.support.annotation.UiThread;
import android.view.View;

import br.com.fendelin.R;
import br.com.fendelin.ui.home.HomeFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuotationFragment_ViewBinding extends HomeFragment_ViewBinding {
  private QuotationFragment target;

  private View knowMoreView;
  private View goToWebsiteView;

  @UiThread
  public QuotationFragment_ViewBinding(final QuotationFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.know_more, "method 'onClickKnowMore'");
    knowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickKnowMore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to_website, "method 'onClickGoToWebsite'");
    goToWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToWebsite(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; clearing target first makes any later call fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    knowMoreView.setOnClickListener(null);
    knowMoreView = null;
    goToWebsiteView.setOnClickListener(null);
    goToWebsiteView = null;

    super.unbind();
  }
}
