/*
 * Holds the signed-in session in memory: a profile, a copied policy list and a profile image URL.
 * Profile getters return null (or false) until a profile exists. Each single-field setter first
 * creates an empty profile, so fields can be filled one at a time. clear drops all three values.
 */
package br.com.fendelin.shared.cache;

import android.support.annotation.NonNull;

import br.com.fendelin.shared.model.PolicyVO;
import br.com.fendelin.shared.model.ProfileVO;

import java.util.ArrayList;
import java.util.List;

public class SessionData {
    private ProfileVO profileVO;
    private List<PolicyVO> policiesVO;
    private String profileImageUrl;

    public void clear() {
        this.profileVO = null;
        this.policiesVO = null;
        this.profileImageUrl = null;
    }

    /**
     * The image URL is not required: a profile plus a policy list, even an empty one, counts as
     * cached.
     */
    public boolean hasCache() {
        return profileVO != null && policiesVO != null;
    }

    public String getName() {
        return profileVO != null ? profileVO.getName() : null;
    }

    public String getEmail() {
        return profileVO != null ? profileVO.getEmail() : null;
    }

    public String getId() {
        return profileVO != null ? profileVO.getId() : null;
    }

    public String getPhone() {
        return profileVO != null ? profileVO.getPhone() : null;
    }

    public String getReferralLink() {
        return profileVO != null ? profileVO.getReferralLink() : null;
    }

    public String getFacebookAccessToken() {
        return profileVO != null ? profileVO.getFacebookAccessToken() : null;
    }

    public boolean hasPrepaidCardAvailable() {
        // Without a profile this reports no prepaid card rather than failing.
        return profileVO != null ? profileVO.hasPrepaidCardAvailable() : false;
    }

    public void setId(@NonNull String id) {
        ensureProfile();
        profileVO.setId(id);
    }

    public void setName(String name) {
        ensureProfile();
        profileVO.setName(name);
    }

    public void setEmail(String email) {
        ensureProfile();
        profileVO.setEmail(email);
    }

    public void setPhone(@NonNull String phone) {
        ensureProfile();
        profileVO.setPhone(phone);
    }

    public void setReferralLink(@NonNull String referralLink) {
        ensureProfile();
        profileVO.setReferralLink(referralLink);
    }

    public void setFacebookAccessToken(String facebookAccessToken) {
        ensureProfile();
        profileVO.setFacebookAccessToken(facebookAccessToken);
    }

    /**
     * Stores the given object itself, so later setters change it in place; passing null makes the
     * getters return null again until a setter recreates the profile.
     */
    public void setProfileVO(ProfileVO profileVO) {
        this.profileVO = profileVO;
    }

    private void ensureProfile() {
        if (profileVO == null)
            setProfileVO(new ProfileVO());
    }

    public void setPoliciesVO(List<PolicyVO> policiesVO) {
        // Copies the list so later changes to the caller's list don't alter the session; a null
        // argument throws NullPointerException.
        this.policiesVO = new ArrayList<>(policiesVO);
    }

    public ProfileVO getProfileVO() {
        return profileVO;
    }

    public List<PolicyVO> getPoliciesVO() {
        // Returns the stored copy itself, not a fresh one, and returns null after clear or before
        // any set.
        return this.policiesVO;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setHasPrepaidCardAvailable(boolean hasPrepaidCardAvailable){
        ensureProfile();
        profileVO.setHasPrepaidCardAvailable(hasPrepaidCardAvailable);
    }
}
