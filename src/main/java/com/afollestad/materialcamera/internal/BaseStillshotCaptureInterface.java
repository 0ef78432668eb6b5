/*
 * Contract for a camera host: preferred video aspect and height, current, front and back camera
 * handles typed as Object, camera position, and flash modes with toggling.
 */
package com.afollestad.materialcamera.internal;

import java.util.List;

public interface BaseStillshotCaptureInterface {

    float videoPreferredAspect();

    int videoPreferredHeight();

    void setCameraPosition(int pos);

    Object getCurrentCameraId();

    Object getFrontCamera();

    Object getBackCamera();

    int getCurrentCameraPosition();

    void setFrontCamera(Object camera);

    void setBackCamera(Object camera);

    void setFlashModes(List<Integer> flashModes);

    int getFlashMode();

    void toggleFlashMode();

}
