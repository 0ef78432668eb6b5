/*
 * Shows the onboarding layout and its start button. A tap asks Dexter for the camera permission.
 * If it is granted, the host listener receives the inspection taken from the fragment's arguments.
 * If it is denied, a snackbar offers a shortcut to the app settings. The host is picked up as
 * listener in onAttach when it implements OnboardListener.
 */
package br.com.fendelin.inspection.presentation.onboard;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.fendelin.inspection.R;
import br.com.fendelin.shared.model.inspection.OnlineInspection;
import br.com.fendelin.shared.util.Navigation;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.EmptyPermissionListener;

public class InspectionOnboardFragment extends Fragment {

  /**
   * Stays null when the host does not implement OnboardListener. A granted permission then does
   * nothing.
   */
  OnboardListener listener;
  OnlineInspection inspection;

  public static InspectionOnboardFragment newInstance(OnlineInspection inspection) {
    InspectionOnboardFragment frag = new InspectionOnboardFragment();
    Bundle args = new Bundle();
    // This literal must match InspectionOnboardActivity.ONLINE_INSPECTION, which onViewCreated
    // uses to read the value back.
    args.putParcelable("online_inspection", inspection);
    frag.setArguments(args);
    return frag;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_inspection_onboard, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Arguments set by newInstance are kept across recreation, so reading them on each view
    // creation restores the inspection.
    inspection = getArguments().getParcelable(InspectionOnboardActivity.ONLINE_INSPECTION);

    View btStart = view.findViewById(R.id.start_inspection);
    btStart.setOnClickListener(v -> {
      // A tap while another Dexter request is still open is ignored, so rapid double taps do not
      // start a second permission request.
      if (!Dexter.isRequestOngoing()) {
        Dexter.checkPermission(new EmptyPermissionListener() {
          @Override
          public void onPermissionGranted(PermissionGrantedResponse response) {
            if (listener != null) listener.onStartInspectionRequired(inspection);
          }

          @Override
          public void onPermissionDenied(PermissionDeniedResponse response) {
            // The result can arrive after the view is gone. getView() then returns null and no
            // snackbar is shown.
            View parentView = getView();
            if (parentView != null) {
              Snackbar.make(parentView, R.string.inspection_onboard_permission_denied_message,
                  Snackbar.LENGTH_LONG)
                  .setAction(R.string.inspection_onboard_permission_denied_action,
                      v1 -> Navigation.getInstance().openAppSettings(getActivity())
                  ).show();
            }
          }

          @Override
          public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
              PermissionToken token) {
            // The request continues without showing any rationale, so the system permission dialog
            // appears directly.
            token.continuePermissionRequest();
          }
        }, Manifest.permission.CAMERA);
      }
    });
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // A context that does not implement the interface leaves listener as it was, which is null on
    // first attach.
    if (context instanceof OnboardListener) listener = (OnboardListener) context;
  }

  public interface OnboardListener {
    void onStartInspectionRequired(OnlineInspection inspection);
  }
}
