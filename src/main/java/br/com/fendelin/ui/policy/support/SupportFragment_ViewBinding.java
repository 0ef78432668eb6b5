/*
 * ButterKnife binding for SupportFragment. The constructor looks up each bound view in the
 * inflated layout and wires both buttons to the fragment's click handlers, and unbind undoes all
 * of it. The two button views are kept in fields so that their listeners can be removed later.
 */
package br.com.fendelin.ui.policy.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fendelin.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SupportFragment_ViewBinding implements Unbinder {
  private SupportFragment target;

  private View claimButtonView;

  private View closeButtonView;

  @UiThread
  public SupportFragment_ViewBinding(final SupportFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceDescription = Utils.findRequiredViewAsType(source, R.id.price_description, "field 'priceDescription'", TextView.class);
    target.claimAssistanceDescriptionLabel = Utils.findRequiredViewAsType(source, R.id.claim_assistance_description_label, "field 'claimAssistanceDescriptionLabel'", TextView.class);
    target.claimCoverageDescriptionLabel = Utils.findRequiredViewAsType(source, R.id.claim_coverage_description_label, "field 'claimCoverageDescriptionLabel'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.claim_button, "method 'onClickClaim'");
    claimButtonView = view;
    // The debouncing listener ignores clicks that follow one another too quickly, so a double tap
    // does not reach the presenter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickClaim();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onClickClose'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportFragment target = this.target;
    // A second unbind is rejected with IllegalStateException; target is set to null before any
    // clearing so that this check can catch the repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared so the fragment keeps no views once its view is torn
    // down.
    target.title = null;
    target.description = null;
    target.price = null;
    target.priceDescription = null;
    target.claimAssistanceDescriptionLabel = null;
    target.claimCoverageDescriptionLabel = null;
    target.image = null;

    // The listeners are removed too, because each anonymous listener holds a reference to the
    // fragment.
    claimButtonView.setOnClickListener(null);
    claimButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
