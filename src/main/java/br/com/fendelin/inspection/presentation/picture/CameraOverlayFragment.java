/*
 * Shows a camera overlay image and a capture button for one overlay choice. newInstance stores the
 * enum constant's ordinal in the fragment arguments, and onViewCreated reads it back to pick the
 * background drawable. onAttach binds the host context as a CameraProxy, and the button click
 * later calls capture on it.
 */
package br.com.fendelin.inspection.presentation.picture;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import br.com.fendelin.inspection.R;
import br.com.fendelin.inspection.presentation.CameraProxy;
import br.com.fendelin.inspection.presentation.model.CameraOverlayInfo;

public class CameraOverlayFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_camera_overlay, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // The ordinal saved by newInstance is turned back into a constant by indexing values(), so
        // the enum order must match between saving and reading; a missing key gives the first
        // constant.
        CameraOverlayInfo overlay = CameraOverlayInfo.values()[args.getInt("overlay", 0)];

        ImageView overlayUI = view.findViewById(R.id.picture_overlay);

        overlayUI.setBackgroundResource(overlay.getOverlayRes());

        // cameraProxy is already set here because onAttach runs before the view is created.
        view.findViewById(R.id.take_picture).setOnClickListener(v -> cameraProxy.capture());
    }

    public static CameraOverlayFragment newInstance(CameraOverlayInfo overlay) {
        CameraOverlayFragment fragment = new CameraOverlayFragment();

        Bundle args = new Bundle();

        args.putInt("overlay", overlay.ordinal());

        fragment.setArguments(args);

        return fragment;
    }

    CameraProxy cameraProxy;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host must implement CameraProxy; a failed cast is rethrown with a message naming
            // the host.
            cameraProxy = (CameraProxy) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement CameraProxy");
        }
    }
}
