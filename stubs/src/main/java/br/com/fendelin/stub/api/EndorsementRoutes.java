/*
 * Stand-in for the insurer's REST API (written for this project; the real server can't be had):
 * the plate change of an auto policy (the app's VehicleEndorsementService). POST
 * policies/auto/{policy_id}/vehicle_endorsements with {"vehicle": {"license_plate"}} keeps the
 * request and answers its id; POST policies/auto/{policy_id}/endorsement_approvals with
 * {"endorsement_id"} approves it, and only then the policy takes the new plate (its detail's
 * vehicle and its subtitle, "Placa ..."). Plates are kept and compared by their letters and
 * digits, upper case. Refused: no plate or the current one (422, license_plate), a policy not
 * among the user's (404), an endorsement not pending on that policy (404).
 */
package br.com.fendelin.stub.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

final class EndorsementRoutes {

    private EndorsementRoutes() {
    }

    static void register(Router router, State state) {
        router.post("policies/auto/{policy_number}/vehicle_endorsements", call -> request(state, call));
        router.post("policies/auto/{policy_number}/endorsement_approvals", call -> approve(state, call));
    }

    /** 201 with the VehicleEndorsementResponse: id. */
    private static void request(State state, Call call) {
        User user = state.user(call);
        JsonObject policy = PolicyRoutes.policy(state, call, "auto");
        JsonElement vehicle = call.body().get("vehicle");
        String plate = plate(vehicle != null && vehicle.isJsonObject()
                ? State.text(vehicle.getAsJsonObject(), "license_plate") : null);
        ApiError.Fields errors = new ApiError.Fields();
        if (plate.isEmpty()) {
            errors.add("license_plate", "Informe a nova placa");
        } else if (plate.equals(plate(State.text(vehicle(policy), "license_plate")))) {
            errors.add("license_plate", "A nova placa é igual à atual");
        }
        errors.check();
        JsonObject endorsement = new JsonObject();
        endorsement.addProperty("id", State.newToken().substring(0, 16));
        endorsement.addProperty("policy_number", call.param("policy_number"));
        endorsement.addProperty("license_plate", plate);
        user.endorsements.add(endorsement);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", State.text(endorsement, "id"));
        call.json(201, answer);
    }

    /** 204 once the plate is on the policy. */
    private static void approve(State state, Call call) {
        User user = state.user(call);
        JsonObject policy = PolicyRoutes.policy(state, call, "auto");
        String id = call.string("endorsement_id");
        for (JsonObject endorsement : user.endorsements) {
            if (State.text(endorsement, "id").equals(id)
                    && State.text(endorsement, "policy_number").equals(call.param("policy_number"))) {
                String plate = State.text(endorsement, "license_plate");
                vehicle(policy).addProperty("license_plate", plate);
                policy.addProperty("subtitle", "Placa " + plate);
                user.endorsements.remove(endorsement);
                call.empty(204);
                return;
            }
        }
        throw ApiError.notFound("Nenhum pedido de alteração " + id + " pendente na apólice " + call.param("policy_number") + ".");
    }

    /** The vehicle of the policy's detail, or 404. */
    private static JsonObject vehicle(JsonObject policy) {
        JsonElement detail = policy.get("detail");
        JsonElement vehicle = detail != null && detail.isJsonObject() ? detail.getAsJsonObject().get("vehicle") : null;
        if (vehicle == null || !vehicle.isJsonObject()) {
            throw ApiError.notFound("A apólice " + State.text(policy, "policy_number") + " não tem veículo nos detalhes.");
        }
        return vehicle.getAsJsonObject();
    }

    /** Letters and digits, upper case ("abc-1234" is "ABC1234"); "" for none. */
    private static String plate(String text) {
        return text == null ? "" : text.replaceAll("[^0-9A-Za-z]", "").toUpperCase(Locale.ROOT);
    }
}
