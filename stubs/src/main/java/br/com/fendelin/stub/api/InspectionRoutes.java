/*
 * Stand-in for the insurer's REST API (written for this project; the real server can't be had):
 * vehicle inspections. Online: GET online_inspection/images/cache/presign hands out a presigned
 * upload (url + fields: key, signature; 15 minutes), the multipart POST to that url stores the
 * picture (a JPEG) and answers its Location, POST online_inspection/entries/{entry_id}/
 * vehicle_information takes the answers and the six pictures and puts the entry up for analysis
 * (ready_to_analysis). Physical: POST policies/auto/{policy_number}/vehicle_inspection_reports
 * records that the user did the pending inspection, POST ratings/vehicle_inspection its rating.
 */
package br.com.fendelin.stub.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Serves the online and physical vehicle inspection routes against the per-user data in State. The
 * online flow needs a set order: presign stores a slot under a random key with a signature and an
 * expiry. Upload then finds the slot's owner among all users by that key, checks the signature,
 * expiry, single use and that the file is a decodable JPEG, and stores the bytes under the key.
 * vehicleInformation accepts an entry that is pending or retry only when both yes/no answers are
 * booleans and each image location points to a stored picture under this server's cache URL, with
 * all six kinds covered by the body's kind fields. The physical flow needs a pending inspection to
 * be reported before it can be rated from 1 to 5.
 */
final class InspectionRoutes {

    /** Where the presigned uploads go; a picture's Location is this plus "/" + its key. */
    static final String CACHE = "online_inspection/images/cache";
    static final long PRESIGN_TTL = TimeUnit.MINUTES.toMillis(15);
    /** The pictures an online inspection needs (the app's InspectionFileKind). */
    private static final String[] KINDS = {"document", "front", "back", "left_side", "right_side", "panel"};

    private InspectionRoutes() {
    }

    static void register(Router router, State state) {
        router.get(CACHE + "/presign", call -> presign(state, call));
        router.post(CACHE, call -> upload(state, call));
        router.post("online_inspection/entries/{entry_id}/vehicle_information", call -> vehicleInformation(state, call));
        router.post("policies/auto/{policy_number}/vehicle_inspection_reports", call -> report(state, call));
        router.post("ratings/vehicle_inspection", call -> rating(state, call));
    }

    private static void presign(State state, Call call) {
        User user = state.user(call);
        String key = State.newToken().substring(0, 24);
        JsonObject slot = new JsonObject();
        slot.addProperty("signature", State.newToken());
        slot.addProperty("expires_at", state.now() + PRESIGN_TTL);
        user.pictureSlots.put(key, slot);
        JsonObject fields = new JsonObject();
        fields.addProperty("key", key);
        fields.addProperty("signature", State.text(slot, "signature"));
        JsonObject answer = new JsonObject();
        answer.addProperty("url", state.baseUrl() + CACHE);
        answer.add("fields", fields);
        call.json(200, answer);
    }

    /** The presigned POST: the fields authorize it, not a token. 204 with Location. */
    private static void upload(State state, Call call) throws IOException {
        Map<String, Part> parts = multipart(call);
        String key = parts.containsKey("key") ? parts.get("key").text() : null;
        User owner = null;
        for (User user : state.users()) {
            if (key != null && user.pictureSlots.containsKey(key)) owner = user;
        }
        JsonObject slot = owner == null ? null : owner.pictureSlots.get(key);
        if (slot == null || !parts.containsKey("signature") || !parts.get("signature").text().equals(State.text(slot, "signature"))) {
            throw ApiError.of(403, "access_denied", "Envio não autorizado: chave ou assinatura inválida.");
        }
        if (state.now() > slot.get("expires_at").getAsLong() || owner.pictures.containsKey(key)) {
            throw ApiError.of(403, "request_expired", "Este endereço de envio expirou ou já foi usado.");
        }
        Part file = parts.get("file");
        if (file == null || file.data.length < 2 || (file.data[0] & 0xff) != 0xff || (file.data[1] & 0xff) != 0xd8
                || ImageIO.read(new ByteArrayInputStream(file.data)) == null) {
            throw ApiError.badRequest("invalid_file", "Envie a foto como uma imagem JPEG.");
        }
        slot.addProperty("kind", file.filename);
        owner.pictures.put(key, file.data);
        call.responseHeader("Location", state.baseUrl() + CACHE + "/" + key);
        call.empty(204);
    }

    private static void vehicleInformation(State state, Call call) {
        User user = state.user(call);
        String entryId = call.param("entry_id");
        JsonObject inspection = null;
        for (JsonObject policy : user.policies) {
            JsonElement online = policy.get("online_inspection");
            if (online != null && online.isJsonObject() && entryId.equals(State.text(online.getAsJsonObject(), "id"))) {
                inspection = online.getAsJsonObject();
            }
        }
        if (inspection == null) {
            throw ApiError.notFound("Nenhuma vistoria online " + entryId + " entre as suas.");
        }
        if (!"pending".equals(State.text(inspection, "status")) && !"retry".equals(State.text(inspection, "status"))) {
            throw ApiError.of(422, "inspection_not_open", "Esta vistoria online já foi enviada.");
        }
        JsonObject body = call.body();
        ApiError.Fields errors = new ApiError.Fields();
        for (String field : new String[] {"non_original_factory_turbo", "modified_engine_or_rewritten_chassis"}) {
            JsonElement answer = body.get(field);
            if (answer == null || !answer.isJsonPrimitive() || !answer.getAsJsonPrimitive().isBoolean()) {
                errors.add(field, "Responda sim ou não.");
            }
        }
        Set<String> missing = new LinkedHashSet<>(Arrays.asList(KINDS));
        String prefix = state.baseUrl() + CACHE + "/";
        for (JsonElement element : State.array(body, "images")) {
            String location = State.text(element.getAsJsonObject(), "location");
            if (location == null || !location.startsWith(prefix) || !user.pictures.containsKey(location.substring(prefix.length()))) {
                errors.add("images", "Foto não encontrada: " + location);
            } else {
                missing.remove(State.text(element.getAsJsonObject(), "kind"));
            }
        }
        if (!missing.isEmpty()) {
            errors.add("images", "Faltam as fotos: " + String.join(", ", missing));
        }
        errors.check();
        user.vehicleInformation.put(entryId, body);
        inspection.addProperty("status", "ready_to_analysis");
        call.empty(204);
    }

    private static void report(State state, Call call) {
        JsonObject inspection = PolicyRoutes.policy(state, call, "auto").getAsJsonObject("inspection");
        if (!"inspection_pending".equals(State.text(inspection, "status"))) {
            throw ApiError.of(422, "inspection_not_pending", "Não há vistoria pendente nesta apólice.");
        }
        inspection.addProperty("status", "inspection_reported_by_user");
        inspection.addProperty("reported_by_user", true);
        call.empty(204);
    }

    private static void rating(State state, Call call) {
        User user = state.user(call);
        String number = call.string("auto_policy_number");
        JsonObject policy = number == null ? null : user.policy("auto", number);
        if (policy == null) {
            throw ApiError.notFound("Nenhuma apólice de auto " + number + " entre as suas.");
        }
        if (!"inspection_reported_by_user".equals(State.text(policy.getAsJsonObject("inspection"), "status"))) {
            throw ApiError.of(422, "inspection_not_reported", "Informe que fez a vistoria antes de avaliá-la.");
        }
        JsonElement rate = call.body().get("rate");
        if (rate == null || !rate.isJsonPrimitive() || !rate.getAsJsonPrimitive().isNumber()
                || rate.getAsInt() < 1 || rate.getAsInt() > 5) {
            new ApiError.Fields().add("rate", "Dê uma nota de 1 a 5.").check();
        }
        JsonObject rating = call.body().deepCopy();
        rating.addProperty("created_at", State.formatDate(state.now()));
        user.inspectionRatings.add(rating);
        call.json(201, rating);
    }

    /** One part of a multipart/form-data body. */
    private static final class Part {
        final String filename;
        final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, Part> multipart(Call call) {
        String type = call.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0 || !type.startsWith("multipart/form-data")) {
            throw ApiError.badRequest("invalid_request", "Envie a foto como multipart/form-data.");
        }
        String boundary = "--" + type.substring(at + 9).split(";")[0].replace("\"", "").trim();
        // ISO-8859-1 keeps one char per byte, so the picture's bytes come back unchanged
        String body = new String(call.bytes(), StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new HashMap<>();
        for (int start = body.indexOf(boundary), next; start >= 0; start = next) {
            next = body.indexOf("\r\n" + boundary, start + boundary.length());
            int split = body.indexOf("\r\n\r\n", start);
            if (next < 0 || split < 0 || split > next) {
                break;
            }
            String headers = body.substring(start, split);
            parts.put(attribute(headers, "name"), new Part(attribute(headers, "filename"),
                    body.substring(split + 4, next).getBytes(StandardCharsets.ISO_8859_1)));
            next += 2;
        }
        return parts;
    }

    private static String attribute(String headers, String name) {
        Matcher matcher = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }
}
