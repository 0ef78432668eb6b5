// Stand-in for MaterialCamera (fork with the stillshot package), written for this project, because
// the library is not served here. Only the members the app calls.
package com.afollestad.materialcamera.stillshot;

/** Implemented by the host of a MaterialCameraStillshotFragment to receive its results. */
public interface StillshotCameraListener {

    /** The camera could not be opened or stopped working. */
    void onCameraError(Throwable throwable);

    /** A picture was taken; the bytes are a JPEG image. */
    void onTakePictureSuccess(byte[] picture);

    /** Taking a picture failed. */
    void onTakePictureError(Throwable throwable);
}
