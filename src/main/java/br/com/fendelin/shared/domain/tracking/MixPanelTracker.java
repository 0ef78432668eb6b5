/*
 * Adapts ITrackerAgent calls to MixpanelAPI, converting parameter maps to JSON through the mapper.
 */
package br.com.fendelin.shared.domain.tracking;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Map;

public class MixPanelTracker implements ITrackerAgent {

    private MixpanelAPI api;
    private MixPanelTrackerMapper mapper;

    public MixPanelTracker(MixpanelAPI api, MixPanelTrackerMapper mapper) {
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public void track(String eventName) {
        api.track(eventName);
    }

    @Override
    public void startTimedEvent(ITimedEvent event) {
        // Only starts Mixpanel's timer for this name; the track call in stopTimedEvent reports it,
        // so both must use the same name.
        api.timeEvent(event.name());
    }

    @Override
    public void stopTimedEvent(ITimedEvent event) {
        // Sends the event with its parameters; a null map becomes a null JSONObject.
        api.track(event.name(), mapper.mapToJson(event.parameters()));
    }

    @Override
    public void track(String eventName, Map<String, Object> parameters) {
        api.track(eventName, mapper.mapToJson(parameters));
    }
}
