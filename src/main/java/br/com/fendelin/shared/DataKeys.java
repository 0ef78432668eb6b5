/*
 * Holds string constants for wearable–handheld messaging. Values that start with a slash name
 * message or data paths, and the others name keys inside data maps. The private constructor keeps
 * the class from being instantiated.
 */
package br.com.fendelin.shared;

/**
 * DataKeys
 * Constants associated with communication between wearable and handheld
 */
public class DataKeys {
    private DataKeys() {
    }

    public static final String START_APP_KEYMAP = "start_app";
    public static final String START_APP = "/start_app";

    // Claim
    public static final String CLAIM = "/claim";
    /**
     * Reply path for a claim; its data map carries entries under the success and support_id keys
     * below.
     */
    public static final String CLAIM_RESPONSE = "/claim_response";
    public static final String CLAIM_RESPONSE_KEYMAP_SUCCESS = "success";
    public static final String CLAIM_RESPONSE_KEYMAP_ID = "support_id";

    // Synchronization
    public static final String SYNC_POLICIES = "/sync_policies";

    // Support icons
    public static final String SYNC_SUPPORT_ICONS = "/sync_support_icons";
    public static final String SUPPORT_ICONS_KEYS = "SUPPORT_ICONS_KEYS";

    // Tracking
    public static final String TRACK_WEAR_OPEN = "/track_wear_open";
}
