// Stand-in for MaterialCamera (fork with the stillshot package), written for this project, because
// the library is not served here. Only the members the app calls.
package com.afollestad.materialcamera.stillshot;

/** Something that can take a still picture on request. */
public interface TakePictureProxy {

    /** Takes a picture; the result goes to the StillshotCameraListener. */
    void takePicture();
}
