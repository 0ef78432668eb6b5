/*
 * Stand-in for the insurer's REST API (written for this project; the real server can't be had):
 * a customer account with its policies and service requests, as the seed and sign-up create it.
 * An invited account (created by the insurer) has no password until the invitation is accepted.
 */
package br.com.fendelin.stub.api;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class User {

    public String id;
    public String name;
    public String email;
    /** Digits only. */
    public String cpf;
    /** As the app's PhoneValidator writes it: "(11) 98765-4321". */
    public String phone;
    /** null while invited. */
    public String password;
    public String referralCode;
    public String facebookAccessToken;
    public boolean prepaidCardAvailable;
    public long createdAt;

    public String resetToken;
    public long resetSentAt;
    public String invitationToken;
    public long invitationSentAt;

    /** Push channel ids sent with logins (channel_id) and dropped on logout. */
    public final Set<String> pushChannels = new LinkedHashSet<>();
    /** Policies in the seed's shape: the fields of the app's PolicyVO, plus "detail" (PolicyDetail). */
    public final List<JsonObject> policies = new ArrayList<>();
    /** Assistance service requests: id, policy_number, insurance_policy_type, service_name, activities. */
    public final List<JsonObject> serviceRequests = new ArrayList<>();

    // hero (HeroRoutes) ----------------------------------------------------------------------------
    /** Emergency contacts: contact_id, name, phone (DDD and number, digits), email. */
    public final List<JsonObject> heroes = new ArrayList<>();
    /** Alerts sent: id, latitude, longitude, the phones alerted (recipients), created_at. */
    public final List<JsonObject> heroAlerts = new ArrayList<>();
    // inspection (InspectionRoutes) --------------------------------------------------------------
    /** Presigned picture uploads handed out, by key: signature, expires_at (ms), kind once used. */
    public final Map<String, JsonObject> pictureSlots = new LinkedHashMap<>();
    /** The pictures uploaded to those slots (JPEG), by key. */
    public final Map<String, byte[]> pictures = new LinkedHashMap<>();
    /** Vehicle information sent for each online inspection entry, by entry id. */
    public final Map<String, JsonObject> vehicleInformation = new LinkedHashMap<>();
    /** Ratings of physical inspections: auto_policy_number, rate, comment. */
    public final List<JsonObject> inspectionRatings = new ArrayList<>();

    // vehicle endorsement (EndorsementRoutes) -----------------------------------------------------
    /** Plate changes requested and not yet approved: id, policy_number, license_plate. */
    public final List<JsonObject> endorsements = new ArrayList<>();

    public boolean isInvited() {
        return password == null;
    }

    public String firstName() {
        return name == null ? "" : name.trim().split("\\s+")[0];
    }

    public String referralLink() {
        return referralCode == null ? null : "https://fendelin.app.link/convite/" + referralCode;
    }

    /** GET users/me: the app's UserResponse. */
    public JsonObject profileJson() {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("name", name);
        json.addProperty("email", email);
        json.addProperty("phone", phone);
        json.addProperty("facebook_access_token", facebookAccessToken);
        json.addProperty("referral_link", referralLink());
        json.addProperty("prepaid_card_available", prepaidCardAvailable);
        return json;
    }

    public JsonObject policy(String type, String number) {
        for (JsonObject policy : policies) {
            if (number.equals(State.text(policy, "policy_number")) && (type == null || type.equals(State.text(policy, "type")))) {
                return policy;
            }
        }
        return null;
    }
}
