/*
 * Immutable holder for a Facebook account's token, id, name and picture URL; it is built only
 * through fromResponse, and the getters return the stored values.
 */
package br.com.fendelin.domain.account.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import br.com.fendelin.data.repository.facebook.model.account.AccountGraphResponse;

public class FacebookUser {
    private final String token;
    private final String id;
    private final String name;
    private final String imageUrl;

    private FacebookUser(String token, String id, String name, String imageUrl) {
        this.token = token;
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    /**
     * Reads id and name directly and the URL through picture, then data. The token is not part of
     * the Graph response, so the caller supplies it and may pass null.
     */
    public static FacebookUser fromResponse(@NonNull AccountGraphResponse response, @Nullable String token) {
        return new FacebookUser(
                token,
                response.getId(),
                response.getName(),
                response.getPicture().getData().getUrl()
        );
    }

    public String getToken() {
        return token;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;

    }

    public String getImageUrl() {
        return imageUrl;
    }
}
