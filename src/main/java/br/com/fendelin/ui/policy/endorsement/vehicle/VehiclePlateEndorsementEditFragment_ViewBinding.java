/*
 * Butterknife binding for the edit fragment. It looks up the plate input, the edit text, the
 * reason radio group, the submit button, the loading view and three radio buttons in the inflated
 * view, and writes them into the fragment's package-private fields. It also wires the submit click
 * to onSubmitClicked. unbind nulls every field and removes the click listener, and it may run once
 * per binding.
 */
package br.com.fendelin.ui.policy.endorsement.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import br.com.fendelin.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VehiclePlateEndorsementEditFragment_ViewBinding implements Unbinder {
  private VehiclePlateEndorsementEditFragment target;

  /**
   * The submit view is kept separately so unbind can still clear its listener after the fragment's
   * fields are nulled.
   */
  private View submitButtonView;

  @UiThread
  public VehiclePlateEndorsementEditFragment_ViewBinding(
      final VehiclePlateEndorsementEditFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text only labels that error message.
    target.licensePlateInput = Utils.findRequiredViewAsType(source, R.id.license_plate_input_layout, "field 'licensePlateInput'", TextInputLayout.class);
    target.licensePlateEdit = Utils.findRequiredViewAsType(source, R.id.license_plate_edit, "field 'licensePlateEdit'", EditText.class);
    target.reasonRadioGroup = Utils.findRequiredViewAsType(source, R.id.reason_radio_group, "field 'reasonRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onSubmitClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitButtonView = view;
    // The debouncing listener drops clicks arriving before the previous one is released, so a
    // quick double tap calls onSubmitClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmitClicked();
      }
    });
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    // The list order is fixed: wrong plate, location change, then other. Code indexing
    // radioButtons depends on this order.
    target.radioButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.radio_wrong_plate, "field 'radioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.radio_location_change, "field 'radioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.radio_other, "field 'radioButtons'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    VehiclePlateEndorsementEditFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the second-call check above work.
    this.target = null;

    target.licensePlateInput = null;
    target.licensePlateEdit = null;
    target.reasonRadioGroup = null;
    target.submitButton = null;
    target.loading = null;
    target.radioButtons = null;

    // Removing the listener keeps the button from holding a reference to the fragment after
    // unbinding.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
