/*
 * Lists the photo steps of the inspection, each constant bundling the string and drawable resource
 * IDs shown for that step: title, description, start-button label, an animated instruction preview
 * and a mask overlay. Constant names also link these steps to the data layer's Picture enum, since
 * PictureMapper converts by name in both directions.
 */
package br.com.fendelin.inspection.presentation.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import br.com.fendelin.inspection.R;

/**
 * Renaming, adding or removing a constant without the same change in Picture makes the name-based
 * mapping throw IllegalArgumentException for that step.
 */
public enum CameraOverlayInfo {
    CRLV(
            R.string.crlv_title,
            R.string.crlv_description,
            R.string.crlv_start_button,
            R.drawable.ic_instruction_crlv_animated,
            R.drawable.ic_inspect_mask_crlv
    ),
    FRONT(
            R.string.front_title,
            R.string.front_description,
            R.string.front_start_button,
            R.drawable.ic_instruction_front_animated,
            R.drawable.ic_inspect_mask_front
    ),
    LEFT_SIDE(
            R.string.left_title,
            R.string.left_description,
            R.string.left_start_button,
            R.drawable.ic_instruction_left_animated,
            R.drawable.ic_inspect_mask_left
    ),
    BACK(
            R.string.back_title,
            R.string.back_description,
            R.string.back_start_button,
            R.drawable.ic_instruction_back_animated,
            R.drawable.ic_inspect_mask_back
    ),
    RIGHT_SIDE(
            R.string.right_title,
            R.string.right_description,
            R.string.right_start_button,
            R.drawable.ic_instruction_right_animated,
            R.drawable.ic_inspect_mask_right
    ),
    PANEL(
            R.string.panel_title,
            R.string.panel_description,
            R.string.panel_start_button,
            R.drawable.ic_instruction_panel_animated,
            R.drawable.ic_inspect_mask_panel
    );

    private final int titleRes;
    private final int descriptionRes;
    private final int startBtnRes;
    private int previewRes;
    private final int overlayRes;

    /**
     * Arguments follow a fixed order, three string resources then two drawables; the annotations
     * let lint flag a wrong resource type, but swapping two strings still compiles.
     */
    CameraOverlayInfo(@StringRes int titleRes, @StringRes int descriptionRes, @StringRes int startBtnRes,
                      @DrawableRes int previewRes, @DrawableRes int overlayRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.startBtnRes = startBtnRes;
        this.previewRes = previewRes;
        this.overlayRes = overlayRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final int getDescriptionRes() {
        return descriptionRes;
    }

    public final int getStartBtnRes() {
        return startBtnRes;
    }

    public final int getOverlayRes() {
        return overlayRes;
    }

    /**
     * Returns the animated instruction drawable, as opposed to the mask drawable from
     * getOverlayRes.
     */
    public final int getPreviewRes() {
        return previewRes;
    }
}
