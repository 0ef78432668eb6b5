package br.com.fendelin.data.repository.facebook.model.account;

import com.google.gson.annotations.SerializedName;

/**
 * The "data" object of a Graph picture: the address of the profile image.
 */
public class GraphPictureData {

  @SerializedName("url")
  private String url;

  public String getUrl() {
    return url;
  }
}
