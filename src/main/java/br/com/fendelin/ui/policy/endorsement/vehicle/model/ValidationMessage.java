/*
 * Maps each validation outcome for the plate field to its Android string resource, with NONE
 * mapped to R.string.empty.
 */
package br.com.fendelin.ui.policy.endorsement.vehicle.model;

import android.support.annotation.StringRes;

import br.com.fendelin.R;

public enum ValidationMessage {
    NONE(R.string.empty),
    REQUIRED_FIELD(R.string.requiredField),
    INVALID_PLATE(R.string.vehicle_plate_validation_invalid_plate);

    int messageRes;

    ValidationMessage(@StringRes int messageRes) {
        this.messageRes = messageRes;
    }

    public final int getMessageRes() {
        return messageRes;
    }
}
