/*
 * Gson-mapped hero contact holding its id, name, phone and email, read from the contact_id, name,
 * phone and email keys. Values are set only by the constructor or by Gson, and read through
 * getters.
 */
package br.com.fendelin.hero.data.repository.remote.model.response;

import com.google.gson.annotations.SerializedName;

public class HeroResponse {

    /**
     * Server id of the hero; it is the id used to remove the hero.
     */
    @SerializedName("contact_id")
    private String contactId;

    /**
     * Name, phone and email are plain strings; nothing here checks their format, so each stays as
     * the server sent it.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    public HeroResponse(String contactId, String name, String phone, String email) {
        this.contactId = contactId;
        this.name = name;
        this.phone = phone;
        this.email = email;
    }

    public String getContactId() {
        return contactId;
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
