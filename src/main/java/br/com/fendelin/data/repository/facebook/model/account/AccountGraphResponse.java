package br.com.fendelin.data.repository.facebook.model.account;

import com.google.gson.annotations.SerializedName;

/**
 * Graph API /me answer for the fields "id,name,picture.type(large)". A field left out of the
 * request stays null.
 */
public class AccountGraphResponse {

  @SerializedName("id")
  private String id;

  @SerializedName("name")
  private String name;

  @SerializedName("picture")
  private GraphPicture picture;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public GraphPicture getPicture() {
    return picture;
  }
}
