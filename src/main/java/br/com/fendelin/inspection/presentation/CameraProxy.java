/*
 * Lets overlays ask the hosting screen to take a picture.
 */
package br.com.fendelin.inspection.presentation;

public interface CameraProxy {
    void capture();
}
