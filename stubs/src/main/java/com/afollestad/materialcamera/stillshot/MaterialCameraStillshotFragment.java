// Stand-in for MaterialCamera (fork with the stillshot package), written for this project, because
// the library is not served here. Only the members the app calls.
package com.afollestad.materialcamera.stillshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;

/**
 * A still-picture camera screen. These machines have no camera, so the preview is a plain dark
 * view and takePicture() makes a solid-colour 640x480 JPEG, as a camera frame would be. The host
 * (parent fragment or activity) must implement StillshotCameraListener.
 */
public class MaterialCameraStillshotFragment extends Fragment implements TakePictureProxy {

    static final int PICTURE_WIDTH = 640;
    static final int PICTURE_HEIGHT = 480;
    private static final int JPEG_QUALITY = 90;
    private static final int PICTURE_COLOR = Color.rgb(96, 96, 96);

    private StillshotCameraListener listener;

    public static MaterialCameraStillshotFragment newInstance() {
        MaterialCameraStillshotFragment fragment = new MaterialCameraStillshotFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof StillshotCameraListener) {
            listener = (StillshotCameraListener) getParentFragment();
        } else if (context instanceof StillshotCameraListener) {
            listener = (StillshotCameraListener) context;
        } else {
            throw new IllegalStateException(context + " must implement StillshotCameraListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        View preview = new View(inflater.getContext());
        preview.setBackgroundColor(Color.BLACK);
        root.addView(preview, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    /**
     * Makes the picture and hands its JPEG bytes to the listener's onTakePictureSuccess, or the
     * failure to onTakePictureError. Does nothing while the fragment is not attached.
     */
    @Override
    public void takePicture() {
        StillshotCameraListener target = listener;
        if (target == null) {
            return;
        }
        byte[] jpeg;
        try {
            jpeg = capture();
        } catch (RuntimeException | OutOfMemoryError e) {
            target.onTakePictureError(e);
            return;
        }
        target.onTakePictureSuccess(jpeg);
    }

    private static byte[] capture() {
        Bitmap frame = Bitmap.createBitmap(PICTURE_WIDTH, PICTURE_HEIGHT, Bitmap.Config.ARGB_8888);
        try {
            frame.eraseColor(PICTURE_COLOR);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (!frame.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                throw new IllegalStateException("Could not encode the picture as JPEG");
            }
            return out.toByteArray();
        } finally {
            frame.recycle();
        }
    }
}
