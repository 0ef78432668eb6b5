/*
 * Gson model that wraps the picture object read from the JSON "data" field.
 */
package br.com.fendelin.data.repository.facebook.model.account;

import com.google.gson.annotations.SerializedName;

public class GraphPicture {

  @SerializedName("data")
  private GraphPictureData data;

  public GraphPictureData getData() {
    return data;
  }
}
