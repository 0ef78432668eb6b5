/*
 * Mutable holder of a user profile: seven fields, each with a plain getter and setter. The setters
 * do no validation. Strings stay null and the prepaid-card flag false until set. Nothing here
 * copies, checks or persists the values, so every holder of the same instance sees each change at
 * once.
 */
package br.com.fendelin.shared.model;

/**
 * Profile of the logged user, kept in memory by SessionData.
 */
public class ProfileVO {

    private String id;
    private String name;
    private String email;
    private String phone;
    private String referralLink;
    private String facebookAccessToken;
    /**
     * Primitive, so it can never be null and reads false until setHasPrepaidCardAvailable is
     * called.
     */
    private boolean hasPrepaidCardAvailable;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getReferralLink() {
        return referralLink;
    }

    public void setReferralLink(String referralLink) {
        this.referralLink = referralLink;
    }

    public String getFacebookAccessToken() {
        return facebookAccessToken;
    }

    public void setFacebookAccessToken(String facebookAccessToken) {
        this.facebookAccessToken = facebookAccessToken;
    }

    public boolean hasPrepaidCardAvailable() {
        return hasPrepaidCardAvailable;
    }

    public void setHasPrepaidCardAvailable(boolean hasPrepaidCardAvailable) {
        this.hasPrepaidCardAvailable = hasPrepaidCardAvailable;
    }
}
