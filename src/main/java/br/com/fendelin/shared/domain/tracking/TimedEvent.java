/*
 * Timed event that reports itself to an IAnalytics: start() and stop() must alternate, each
 * flipping the started flag and forwarding this event to the matching analytics call.
 */
package br.com.fendelin.shared.domain.tracking;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class TimedEvent implements ITrackerAgent.ITimedEvent {

    private IAnalytics analytics;
    private String eventName;
    /**
     * The constructor overwrites this initializer, so the two-argument constructor leaves it null.
     */
    private Map<String, Object> parameterMap = new HashMap<>();
    private boolean started = false;

    public TimedEvent(IAnalytics analytics, String eventName, Map<String, Object> parameterMap) {
        this.analytics = analytics;
        this.eventName = eventName;
        this.parameterMap = parameterMap;
    }

    public TimedEvent(IAnalytics analytics, String eventName) {
        this(analytics, eventName, null);
    }

    public TimedEvent start() {
        // A second start without a stop throws, so one instance cannot time overlapping runs.
        if (started)
            throw new UnsupportedOperationException("Timed event has been already started");

        started = true;
        analytics.startTimedEvent(this);
        return this;
    }

    public void stop() {
        if (!started)
            throw new UnsupportedOperationException("Timed event has not been started yet");

        // Reset before reporting, so the same instance can be started again after stop.
        started = false;
        analytics.stopTimedEvent(this);
    }

    @NonNull
    @Override
    public String name() {
        return eventName;
    }

    @NonNull
    @Override
    public Map<String, Object> parameters() {
        return parameterMap;
    }
}
