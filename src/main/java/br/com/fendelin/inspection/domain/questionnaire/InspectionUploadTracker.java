/*
 * Reports questionnaire screen events to the analytics service, taking event names and parameter
 * keys from string resources. Boolean answers are sent as "true" or "false" strings. Events
 * without parameters use the one-argument track call. The send duration is measured by a
 * TimedEvent bound to the same analytics instance.
 */
package br.com.fendelin.inspection.domain.questionnaire;

import android.content.res.Resources;

import br.com.fendelin.inspection.R;
import br.com.fendelin.shared.domain.tracking.FeatureTracker;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.domain.tracking.TimedEvent;

import java.util.HashMap;
import java.util.Map;

public class InspectionUploadTracker extends FeatureTracker implements InspectionUploadContract.ITracker {
    public InspectionUploadTracker(Resources resources, IAnalytics analytics) {
        super(resources, analytics);
    }

    @Override
    public void trackQuestionnaireContent(boolean nonOriginalFactoryTurbo, boolean modifiedEngineOrRewrittenChassis, String userAdditionalInfo) {
        Map<String, Object> params = new HashMap<>();

        params.put(resources.getString(R.string.track_inspection_param_non_original_factory_turbo), String.valueOf(nonOriginalFactoryTurbo));
        params.put(resources.getString(R.string.track_inspection_param_modified_engine_or_rewritten_chassis), String.valueOf(modifiedEngineOrRewrittenChassis));
        // The additional info text is put in unchanged, so an empty or null value is passed on as
        // it is; a HashMap accepts null values.
        params.put(resources.getString(R.string.track_inspection_param_user_additional_info), userAdditionalInfo);
        analytics.track(resources.getString(R.string.track_questionnaire_content), params);
    }

    @Override
    public void trackQuestionnaireTermsChanges(boolean termsChanged) {
        Map<String, Object> params = new HashMap<>();

        // The flag is sent as a string, like the answers in trackQuestionnaireContent.
        params.put(resources.getString(R.string.track_inspection_param_terms_changed), String.valueOf(termsChanged));
        analytics.track(resources.getString(R.string.track_questionnaire_terms_changes), params);
    }

    @Override
    public void trackInspectionSend() {
        // Uses a different resource name from trackInspectionSent, so the send request and the
        // finished send are reported as separate events.
        analytics.track(resources.getString(R.string.track_questionnaire_send));
    }

    @Override
    public TimedEvent createQuestionnaireTimedEvent() {
        // Each call builds a new event, so each send attempt gets its own start and stop.
        return new TimedEvent(analytics, resources.getString(R.string.track_questionnaire_sending_time));
    }

    @Override
    public void trackInspectionSent() {
        analytics.track(resources.getString(R.string.track_inspection_sent));
    }
}
