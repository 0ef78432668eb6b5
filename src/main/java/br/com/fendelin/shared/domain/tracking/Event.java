/*
 * Base for named tracking events: subclasses fill a private parameter map through the typed
 * addParameter overloads and supply name(), and parameters() exposes that same map.
 */
package br.com.fendelin.shared.domain.tracking;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public abstract class Event implements ITrackerAgent.IEvent {

    /**
     * A later addParameter with an existing key replaces the earlier value; parameters() returns
     * this live map, not a copy.
     */
    private Map<String, Object> parameterMap = new HashMap<>();

    /**
     * Package-private, so only classes in this package can subclass Event.
     */
    Event() {
    }

    protected void addParameter(@NonNull String key, @NonNull String value) {
        parameterMap.put(key, value);
    }

    protected void addParameter(@NonNull String key, int value) {
        parameterMap.put(key, value);
    }

    protected void addParameter(@NonNull String key, @NonNull String[] values) {
        parameterMap.put(key, values);
    }

    @NonNull
    @Override
    public Map<String, Object> parameters() {
        return parameterMap;
    }
}
