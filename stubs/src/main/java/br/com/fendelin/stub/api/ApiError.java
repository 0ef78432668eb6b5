/*
 * Stand-in for the insurer's REST API (written for this project; the real server can't be had):
 * an error answer in the shape the app's ErrorVO reads, either {"error", "error_description"} or
 * {"errors": [{"field_name", "message"}, ...]} (HTTP 422) for form fields.
 */
package br.com.fendelin.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class ApiError extends RuntimeException {

    public final int status;
    public final JsonObject body;

    public ApiError(int status, JsonObject body) {
        super(status + " " + body);
        this.status = status;
        this.body = body;
    }

    public static ApiError of(int status, String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        return new ApiError(status, body);
    }

    /** 401: the app maps it to UnauthorizedException (ErrorType.INVALID_GRANT is 401 + invalid_grant). */
    public static ApiError unauthorized(String error, String description) {
        return of(401, error, description);
    }

    public static ApiError badRequest(String error, String description) {
        return of(400, error, description);
    }

    public static ApiError notFound(String description) {
        return of(404, "not_found", description);
    }

    /** Collects field errors under the request's field names; check() throws them as one 422. */
    public static final class Fields {
        private final JsonArray errors = new JsonArray();

        public Fields add(String field, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("field_name", field);
            error.addProperty("message", message);
            errors.add(error);
            return this;
        }

        public boolean isEmpty() {
            return errors.size() == 0;
        }

        public void check() {
            if (!isEmpty()) {
                JsonObject body = new JsonObject();
                body.add("errors", errors);
                throw new ApiError(422, body);
            }
        }
    }
}
