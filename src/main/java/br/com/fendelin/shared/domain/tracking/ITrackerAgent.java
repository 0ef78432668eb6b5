/*
 * Contract for one analytics back end, plus the event types passed to it: IEvent carries a name
 * and parameter map, and ITimedEvent adds start and stop.
 */
package br.com.fendelin.shared.domain.tracking;

import android.support.annotation.NonNull;

import java.util.Map;

public interface ITrackerAgent {

    void track(String eventName);
    void track(String eventName, Map<String, Object> parameters);
    void startTimedEvent(ITimedEvent event);
    void stopTimedEvent(ITimedEvent event);

    interface IEvent {
        @NonNull String name();
        @NonNull Map<String, Object> parameters();
    }

    interface ITimedEvent extends IEvent {
        ITimedEvent start();
        void stop();
    }
}
