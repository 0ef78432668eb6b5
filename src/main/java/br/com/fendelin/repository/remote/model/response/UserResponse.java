/*
 * Describes the signed-in user returned by the users/me call, with JSON keys mapped through
 * SerializedName. Value equality covers all seven fields, and hashCode combines the same fields,
 * so equal objects hash alike.
 */
package br.com.fendelin.repository.remote.model.response;

import com.google.gson.annotations.SerializedName;

public class UserResponse {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    @SerializedName("facebook_access_token")
    private String facebookAccessToken;
    @SerializedName("referral_link")
    private String referralLink;
    @SerializedName("prepaid_card_available")
    private boolean prepaidCardAvailable;

    /**
     * The parameter order puts referralLink before facebookAccessToken, the reverse of the field
     * declarations, so callers must pass them in this order.
     */
    public UserResponse(String id, String name, String email, String phone, String referralLink, String facebookAccessToken, boolean prepaidCardAvailable) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.facebookAccessToken = facebookAccessToken;
        this.referralLink = referralLink;
        this.prepaidCardAvailable = prepaidCardAvailable;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getFacebookAccessToken() {
        return facebookAccessToken;
    }

    public String getReferralLink() {
        return referralLink;
    }

    public boolean hasPrepaidCardAvailable() {
        return prepaidCardAvailable;
    }

    /**
     * Compares every field, treating two nulls as equal and a null against a non-null value as
     * different; an instance of a subclass never equals a UserResponse because the getClass values
     * must match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserResponse that = (UserResponse) o;

        if (prepaidCardAvailable != that.prepaidCardAvailable) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        if (email != null ? !email.equals(that.email) : that.email != null)
            return false;
        if (phone != null ? !phone.equals(that.phone) : that.phone != null)
            return false;
        if (facebookAccessToken != null ? !facebookAccessToken.equals(that.facebookAccessToken) : that.facebookAccessToken != null)
            return false;
        // The last field decides the result directly, so reaching this line means every earlier
        // field already matched.
        return referralLink != null ? referralLink.equals(that.referralLink) : that.referralLink == null;

    }

    @Override
    public int hashCode() {
        // Folds each field in with the multiply-by-31 scheme, counting null as 0 and the boolean
        // as 1 or 0; for example, all strings null and prepaidCardAvailable true stay at 0 through
        // every step, then give 31*0+1 = 1.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (facebookAccessToken != null ? facebookAccessToken.hashCode() : 0);
        result = 31 * result + (referralLink != null ? referralLink.hashCode() : 0);
        result = 31 * result + (prepaidCardAvailable ? 1 : 0);
        return result;
    }
}
