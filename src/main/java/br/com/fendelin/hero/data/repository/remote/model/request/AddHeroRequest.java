/*
 * Request body for adding a hero, serialized by Gson under the keys "name", "phone" and "email".
 * Fields are set only in the constructor, and the getters return them unchanged.
 */
package br.com.fendelin.hero.data.repository.remote.model.request;

import com.google.gson.annotations.SerializedName;

public class AddHeroRequest {

    @SerializedName("name")
    private String name;

    /**
     * Area code and number joined into one string.
     */
    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    public AddHeroRequest(String name, String phone, String email) {
        this.name = name;
        this.phone = phone;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

}
