/*
 * Stand-in for the insurer's REST API (written for this project; the real server can't be had):
 * an OAuth access token. A user's tokens share the refresh token of their login (the session);
 * a client_credentials token has no user and no refresh token.
 */
package br.com.fendelin.stub.api;

import com.google.gson.JsonObject;

public final class Token {

    public final String accessToken;
    public final String refreshToken;
    public final String clientId;
    /** null for an app (client_credentials) token. */
    public final String userId;
    public final long createdAt;
    public final long expiresAt;
    public final String channelId;
    public boolean revoked;

    Token(String accessToken, String refreshToken, String clientId, String userId, long createdAt, long expiresAt, String channelId) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.clientId = clientId;
        this.userId = userId;
        this.createdAt = createdAt;
        this.expiresAt = expiresAt;
        this.channelId = channelId;
    }

    public boolean isExpired(long now) {
        return now >= expiresAt;
    }

    /** The answer of POST oauth/token: the app's AccessTokenVO. */
    public JsonObject json() {
        JsonObject json = new JsonObject();
        json.addProperty("access_token", accessToken);
        json.addProperty("token_type", "Bearer");
        json.addProperty("expires_in", (expiresAt - createdAt) / 1000);
        if (refreshToken != null) {
            json.addProperty("refresh_token", refreshToken);
        }
        json.addProperty("created_at", createdAt / 1000);
        return json;
    }
}
