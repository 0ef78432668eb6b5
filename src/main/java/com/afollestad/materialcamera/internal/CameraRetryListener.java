/*
 * Callback that receives the exception behind a camera retry.
 */
package com.afollestad.materialcamera.internal;

public interface CameraRetryListener {

    void onRetryCamera(Exception exception);

}
