/*
 * Immutable record of an onActivityResult call, posted on an activity's private bus by
 * ActivityEventBus.onActivityResult.
 */
package br.com.fendelin.ui.base.event.activity;

import android.content.Intent;

public class ActivityForResultEvent {

    private final int requestCode;
    private final int resultCode;
    /**
     * Android may deliver a null Intent here, and it is stored as given.
     */
    private final Intent data;

    public ActivityForResultEvent(final int requestCode, final int resultCode, final Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
