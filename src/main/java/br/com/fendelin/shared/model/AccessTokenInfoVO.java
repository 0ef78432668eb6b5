/*
 * Read-only holder for access token details filled by Gson; it has no setters, and the @Expose
 * marks matter when Gson is set to exclude unannotated fields.
 */
package br.com.fendelin.shared.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class AccessTokenInfoVO {

    @Expose
    private String createdAt;
    @Expose
    private String resourceOwnerId;
    @Expose
    private List<String> scopes;
    @Expose
    private String application;
    /**
     * Lifetime in seconds; a missing JSON value leaves it at 0.
     */
    @Expose
    private int expiresInSeconds;

    public String getResourceOwnerId() {
        return resourceOwnerId;
    }

    public int getExpiresInSeconds() {
        return expiresInSeconds;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public List<String> getScopes() {
        return scopes;
    }

    public String getApplication() {
        return application;
    }
}
