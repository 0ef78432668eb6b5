/*
 * Analytics facade: plain named events, events with parameter maps, IEvent objects, and start/stop
 * pairs for timed events.
 */
package br.com.fendelin.shared.domain.tracking;

import java.util.Map;

public interface IAnalytics {

    void track(String eventName, Map<String, Object> parameters);

    void track(String eventName);

    void track(ITrackerAgent.IEvent event);

    void startTimedEvent(ITrackerAgent.ITimedEvent event);

    void stopTimedEvent(ITrackerAgent.ITimedEvent event);
}
