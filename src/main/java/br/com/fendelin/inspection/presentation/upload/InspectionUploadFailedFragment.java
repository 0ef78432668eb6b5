/*
 * Inflates the upload-failed layout and passes taps on its retry view to the host activity, which
 * onAttach requires to implement RetryListener.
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
 * Shown when the inspection upload ended with failure.
 */
public class InspectionUploadFailedFragment extends Fragment {

  /**
   * Set from the host context in onAttach, which runs before onViewCreated installs the click
   * handler that calls it.
   */
  RetryListener retryListener;

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    return inflater.inflate(R.layout.fragment_upload_failed, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    view.findViewById(R.id.retry).setOnClickListener(v -> retryListener.retry());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // A host that does not implement RetryListener fails when the fragment attaches, with a
    // ClassCastException naming the context, rather than at the first retry tap.
    try {
      retryListener = (RetryListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement RetryListener");
    }
  }

  interface RetryListener {
    void retry();
  }
}
