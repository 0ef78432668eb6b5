/*
 * Immutable Gson request body carrying a Facebook account's id, image URL, name and access token,
 * each written under its facebook_-prefixed JSON key.
 */
package br.com.fendelin.data.repository.facebook.model.connect;

import com.google.gson.annotations.SerializedName;

public class FacebookConnectRequest {

  @SerializedName("facebook_uid")
  private final String id;

  @SerializedName("facebook_image_url")
  private final String imageUrl;

  @SerializedName("facebook_name")
  private final String name;

  @SerializedName("facebook_access_token")
  private final String accessToken;

  /**
   * Arguments are stored exactly as given, with no null checks, and cannot be changed afterwards.
   */
  public FacebookConnectRequest(String id, String imageUrl, String name, String accessToken) {
    this.id = id;
    this.imageUrl = imageUrl;
    this.name = name;
    this.accessToken = accessToken;
  }

  public String getId() {
    return id;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getName() {
    return name;
  }

  public String getAccessToken() {
    return accessToken;
  }

}
