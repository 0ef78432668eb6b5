/*
 * Shows a progress layout as a title-less, non-cancelable dialog on a transparent window. The
 * constructor sets the style, and each onCreateDialog call reapplies the window settings.
 */
package br.com.fendelin.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;

import br.com.fendelin.R;

import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.dialog_progress_dialog)
public class ProgressDialogFragment extends DialogFragment {

  public ProgressDialogFragment() {
    setStyle(DialogFragment.STYLE_NO_TITLE, 0);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog d = super.onCreateDialog(savedInstanceState);
    d.requestWindowFeature(Window.FEATURE_NO_TITLE);
    d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Set here so every newly created dialog ignores back presses and outside taps.
    setCancelable(false);
    return d;
  }
}
