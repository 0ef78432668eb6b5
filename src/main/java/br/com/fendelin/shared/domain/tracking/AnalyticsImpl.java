/*
 * Fans out each analytics call to every tracker agent given at construction, in array order, so
 * callers use one IAnalytics while several back ends receive the same event.
 */
package br.com.fendelin.shared.domain.tracking;

import java.util.Map;

public class AnalyticsImpl implements IAnalytics {

    /**
     * Holds the varargs array as passed; with no agents, every call does nothing.
     */
    private ITrackerAgent[] trackerAgents;

    public AnalyticsImpl(ITrackerAgent ... trackerAgents) {
        this.trackerAgents = trackerAgents;
    }

    @Override
    public void track(String eventName, Map<String, Object> parameters) {
        for (ITrackerAgent trackerAgent : trackerAgents) {
            trackerAgent.track(eventName, parameters);
        }
    }

    @Override
    public void track(String eventName) {
        for (ITrackerAgent trackerAgent : trackerAgents) {
            trackerAgent.track(eventName);
        }
    }

    @Override
    public void track(ITrackerAgent.IEvent event) {
        for (ITrackerAgent trackerAgent : trackerAgents) {
            // IEvent objects are unpacked into name and parameters, so agents receive them through
            // the plain-map overload.
            trackerAgent.track(event.name(), event.parameters());
        }
    }

    @Override
    public void startTimedEvent(ITrackerAgent.ITimedEvent event) {
        for (ITrackerAgent trackerAgent : trackerAgents) {
            // Timed events are passed whole, so each agent reads the name and parameters itself.
            trackerAgent.startTimedEvent(event);
        }
    }

    @Override
    public void stopTimedEvent(ITrackerAgent.ITimedEvent event) {
        for (ITrackerAgent trackerAgent : trackerAgents) {
            trackerAgent.stopTimedEvent(event);
        }
    }
}
