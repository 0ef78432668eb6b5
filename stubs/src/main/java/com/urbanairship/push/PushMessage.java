/*
 * Stand-in for Urban Airship's SDK (com.urbanairship.push), written for this project: the SDK is
 * not served here. A push as the service delivered it.
 */
package com.urbanairship.push;

import android.os.Bundle;

public class PushMessage {

    private final Bundle pushBundle;

    public PushMessage(Bundle pushBundle) {
        this.pushBundle = pushBundle;
    }

    public Bundle getPushBundle() {
        return pushBundle;
    }
}
