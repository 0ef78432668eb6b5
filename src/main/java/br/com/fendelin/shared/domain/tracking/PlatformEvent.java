/*
 * Event with a caller-given name that always carries Platform=App and Sub-Platform=Android, both
 * set in the constructor.
 */
package br.com.fendelin.shared.domain.tracking;

import android.support.annotation.NonNull;

public class PlatformEvent extends Event {

    private final String eventName;

    public PlatformEvent(@NonNull String eventName) {
        addParameter("Platform", "App");
        addParameter("Sub-Platform", "Android");
        this.eventName = eventName;
    }

    @NonNull
    @Override
    public String name() {
        return eventName;
    }
}
