/*
 * Inflates the upload-success layout and passes taps on its finish view to the host activity,
 * which onAttach requires to implement OnCloseUploadScreen.
 */
package br.com.fendelin.inspection.presentation.upload;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.fendelin.inspection.R;

/**
 * Shown when the inspection upload ended with success.
 */
public class InspectionUploadSuccessFragment extends Fragment {

  /**
   * Set from the host context in onAttach, which runs before onViewCreated installs the finish
   * click handler that depends on it.
   */
  OnCloseUploadScreen closeListener;

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    return inflater.inflate(R.layout.fragment_upload_success, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    view.findViewById(R.id.finish).setOnClickListener(v -> closeListener.onClosedSuccessScreen());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // A host that does not implement OnCloseUploadScreen fails when the fragment attaches, with a
    // ClassCastException naming the context, rather than at the first tap on finish.
    try {
      closeListener = (OnCloseUploadScreen) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement OnCloseUploadScreen");
    }
  }

  public interface OnCloseUploadScreen {
    void onClosedSuccessScreen();
  }
}
