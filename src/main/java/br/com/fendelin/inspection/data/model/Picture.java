package br.com.fendelin.inspection.data.model;

import android.support.annotation.Keep;

/**
 * Enumeration representing all possible Pictures of an inspection.
 */

@Keep
public enum Picture {

    CRLV,
    FRONT,
    LEFT_SIDE,
    BACK,
    RIGHT_SIDE,
    PANEL
}
