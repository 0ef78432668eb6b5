/*
 * Converts between capture steps and Picture values by matching constant names; an unmatched name
 * throws IllegalArgumentException and a null argument throws NullPointerException.
 */
package br.com.fendelin.inspection.presentation.model;

import br.com.fendelin.inspection.data.model.Picture;

public class PictureMapper {

    public Picture mapToPicture(CameraOverlayInfo cameraOverlayInfo) {
        return Picture.valueOf(cameraOverlayInfo.name());
    }

    public CameraOverlayInfo mapToCameraOverlayInfo(Picture picture) {
        return CameraOverlayInfo.valueOf(picture.name());
    }
}
