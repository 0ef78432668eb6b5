/*
 * Stand-in for the insurer's REST API (written for this project; the real server can't be had):
 * claims and assistance. POST policies/{type}/{number}/claims (coverage_id, description) and
 * .../assistance_triggers (assistance_id, description) record the request as a service request of
 * the user, opened now; GET assistances_service_requests lists the user's active ones (the app's
 * ClaimsStatusResponse: entries with the last status, meta) and GET assistances_service_requests/{id}
 * gives one with its activities, the current one first (ClaimStatusDetailResponse).
 */
package br.com.fendelin.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ClaimRoutes {

    private ClaimRoutes() {
    }

    static void register(Router router, State state) {
        router.post("policies/{policy_type}/{policy_number}/claims",
                call -> open(state, call, "coverages", "coverage_id"));
        router.post("policies/{policy_type}/{policy_number}/assistance_triggers",
                call -> open(state, call, "assistances", "assistance_id"));
        router.get("assistances_service_requests", call -> list(state, call));
        router.get("assistances_service_requests/{id}", call -> call.json(200, detail(request(state, call))));
    }

    /** A claim of one of the policy's coverages or assistances becomes a service request, opened now. */
    private static void open(State state, Call call, String kind, String idField) {
        JsonObject policy = PolicyRoutes.policy(state, call, call.param("policy_type"));
        String supportId = call.string(idField);
        JsonObject support = null;
        for (JsonElement element : State.array(policy, kind)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(supportId)) {
                support = element.getAsJsonObject();
            }
        }
        ApiError.Fields errors = new ApiError.Fields();
        if (support == null) {
            errors.add(idField, "Não faz parte da apólice " + call.param("policy_number") + ".");
        }
        String description = call.string("description");
        if (description == null || description.trim().isEmpty()) {
            errors.add("description", "Conte o que aconteceu.");
        }
        errors.check();
        User user = state.user(call);
        long id = 70000;
        for (User each : state.users()) {
            for (JsonObject request : each.serviceRequests) {
                id = Math.max(id, request.get("id").getAsLong());
            }
        }
        JsonObject request = new JsonObject();
        request.addProperty("id", id + 1);
        request.addProperty("policy_number", State.text(policy, "policy_number"));
        request.addProperty("insurance_policy_type", State.text(policy, "type"));
        request.addProperty("service_name", State.text(support, "name"));
        request.addProperty(idField, supportId);
        request.addProperty("description", description);
        JsonObject opened = new JsonObject();
        opened.addProperty("occured_in", State.formatDate(state.now()));
        opened.addProperty("status_code", "provider_opened");
        JsonArray activities = new JsonArray();
        activities.add(opened);
        request.add("activities", activities);
        user.serviceRequests.add(request);
        call.json(201, detail(request));
    }

    /** The user's requests not yet done or canceled, the latest change first. */
    private static void list(State state, Call call) {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject request : state.user(call).serviceRequests) {
            JsonObject last = last(request);
            String status = State.text(last, "status_code");
            if ("provider_done".equals(status) || "provider_canceled".equals(status)) {
                continue;
            }
            JsonObject entry = new JsonObject();
            entry.add("id", request.get("id"));
            entry.add("insurance_policy_type", request.get("insurance_policy_type"));
            entry.add("service_name", request.get("service_name"));
            entry.addProperty("last_status", status);
            entry.add("occured_in", last.get("occured_in"));
            entries.add(entry);
        }
        entries.sort((a, b) -> State.text(b, "occured_in").compareTo(State.text(a, "occured_in")));
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", 1);
        meta.addProperty("total_pages", 1);
        meta.addProperty("total_count", entries.size());
        JsonObject page = new JsonObject();
        page.add("entries", state.gson().toJsonTree(entries));
        page.add("meta", meta);
        call.json(200, page);
    }

    private static JsonObject request(State state, Call call) {
        for (JsonObject request : state.user(call).serviceRequests) {
            if (request.get("id").getAsString().equals(call.param("id"))) {
                return request;
            }
        }
        throw ApiError.notFound("Nenhuma solicitação " + call.param("id") + " entre as suas.");
    }

    /** The request with its activities newest first: the app takes the first as the current one. */
    private static JsonObject detail(JsonObject request) {
        JsonObject detail = new JsonObject();
        detail.add("id", request.get("id"));
        detail.add("insurance_policy_type", request.get("insurance_policy_type"));
        detail.add("service_name", request.get("service_name"));
        JsonArray activities = new JsonArray();
        JsonArray stored = State.array(request, "activities");
        for (int i = stored.size() - 1; i >= 0; i--) {
            activities.add(stored.get(i));
        }
        detail.add("activities", activities);
        return detail;
    }

    private static JsonObject last(JsonObject request) {
        JsonArray activities = State.array(request, "activities");
        return activities.get(activities.size() - 1).getAsJsonObject();
    }
}
