package br.com.fendelin.android.sdk.api.model.request;

import com.google.gson.annotations.Expose;

/**
 * Body of PUT profiles. password is set only when the e-mail changes; left null, Gson leaves it
 * out.
 */
public class ChangeProfileVO {

    @Expose
    private String name;

    @Expose
    private String email;

    @Expose
    private String phone;

    @Expose
    private String password;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
