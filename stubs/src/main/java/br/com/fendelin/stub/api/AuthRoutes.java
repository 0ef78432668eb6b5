/*
 * Stand-in for the insurer's REST API (written for this project; the real server can't be had):
 * OAuth. POST oauth/token (grants password, refresh_token, client_credentials; AuthService,
 * AuthInterceptor and the old client's LoginApi), POST oauth/revoke (logout, old client's Api),
 * GET oauth/token/info (LoginApi.infoToken).
 */
package br.com.fendelin.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class AuthRoutes {

    private AuthRoutes() {
    }

    static void register(Router router, State state) {
        router.post("oauth/token", call -> token(state, call));
        router.post("oauth/revoke", call -> revoke(state, call));
        router.get("oauth/token/info", call -> info(state, call));
    }

    /**
     * Body (AuthRequest / LoginVO): grant_type; username + password, or refresh_token; channel_id
     * and device_type. Wrong credentials or a dead refresh token: 401 invalid_grant, which the app
     * matches with ErrorType.INVALID_GRANT.
     */
    private static void token(State state, Call call) {
        String clientId = state.authenticateClient(call);
        String grant = call.string("grant_type");
        String channelId = call.string("channel_id");
        Token token;
        if ("password".equals(grant)) {
            User user = state.userByEmail(call.string("username"));
            String password = call.string("password");
            if (user == null || user.isInvited() || !user.password.equals(password)) {
                throw ApiError.unauthorized("invalid_grant", "E-mail ou senha incorretos.");
            }
            token = state.issue(user, clientId, null, channelId);
        } else if ("refresh_token".equals(grant)) {
            Token old = state.tokenByRefresh(call.string("refresh_token"));
            User user = old == null ? null : state.userById(old.userId);
            if (old == null || old.revoked || user == null || !old.clientId.equals(clientId)) {
                throw ApiError.unauthorized("invalid_grant", "O refresh token é inválido ou foi revogado.");
            }
            // the session keeps its refresh token; earlier access tokens live until they expire
            token = state.issue(user, clientId, old.refreshToken, channelId != null ? channelId : old.channelId);
        } else if ("client_credentials".equals(grant)) {
            token = state.issue(null, clientId, null, null);
        } else if (grant == null) {
            throw ApiError.badRequest("invalid_request", "Informe o grant_type.");
        } else {
            throw ApiError.badRequest("unsupported_grant_type", "grant_type não suportado: " + grant);
        }
        call.json(200, token.json());
    }

    /**
     * Body (LogoutRequest): token (the user's access token, or a refresh token), channel_id,
     * device_type. The whole session ends; its access tokens get 401 from then on. An unknown
     * token is no error (RFC 7009): 200 {} either way.
     */
    private static void revoke(State state, Call call) {
        String clientId = state.authenticateClient(call);
        String value = call.string("token");
        Token token = state.tokenByAccess(value);
        if (token == null) {
            token = state.tokenByRefresh(value);
        }
        if (token != null && token.clientId.equals(clientId)) {
            state.revoke(token);
            User user = token.userId == null ? null : state.userById(token.userId);
            if (user != null) {
                user.pushChannels.remove(token.channelId);
                user.pushChannels.remove(call.string("channel_id"));
            }
        }
        call.json(200, new JsonObject());
    }

    /** The app's AccessTokenInfoVO (its field names are camelCase). */
    private static void info(State state, Call call) {
        Token token = state.token(call);
        JsonObject json = new JsonObject();
        json.addProperty("resourceOwnerId", token.userId);
        json.add("scopes", new JsonArray());
        json.addProperty("expiresInSeconds", (token.expiresAt - state.now()) / 1000);
        json.addProperty("application", token.clientId);
        json.addProperty("createdAt", State.formatDate(token.createdAt));
        call.json(200, json);
    }
}
