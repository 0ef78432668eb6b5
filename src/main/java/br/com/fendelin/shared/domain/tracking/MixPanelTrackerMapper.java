/*
 * Converts a parameter map to an org.json JSONObject, passing null through as null.
 */
package br.com.fendelin.shared.domain.tracking;

import java.util.Map;

import org.json.JSONObject;

public class MixPanelTrackerMapper {

    public JSONObject mapToJson(Map<String, Object> parameterMap) {
        return parameterMap == null ? null : new JSONObject(parameterMap);
    }
}
