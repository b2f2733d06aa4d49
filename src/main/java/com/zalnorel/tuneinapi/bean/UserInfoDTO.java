/*
 * Carries a user's account details from a UserInfo JSON object, reached through
 * PropertiesDTO.getUserInfo: name and e-mail, onboarding, registration and verification flags, and
 * subscription status, expiry, provider and key. Gson fills the fields by key. Absent booleans
 * read false, SubscriptionProviderId reads 0, and absent strings stay null.
 */
package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfoDTO implements Serializable {

    @SerializedName("Username")
    private String username;
    @SerializedName("Email")
    private String email;
    @SerializedName("IsOnboarded")
    private boolean isOnboarded;
    @SerializedName("SubscriptionStatus")
    private String subscriptionStatus;
    /**
     * SubscriptionExpiresOn stays the raw JSON string; no date parsing happens here, so a caller
     * must parse it before comparing it with the current time.
     */
    @SerializedName("SubscriptionExpiresOn")
    private String subscriptionExpiresOn;
    /**
     * A missing SubscriptionProviderId key reads as 0, which cannot be told apart from an explicit
     * 0.
     */
    @SerializedName("SubscriptionProviderId")
    private int subscriptionProviderId;
    @SerializedName("SubscriptionProviderName")
    private String subscriptionProviderName;
    /**
     * The subscription key sits beside Email and Username, and since the class is Serializable,
     * serialized instances carry these values with them.
     */
    @SerializedName("SubscriptionKey")
    private String subscriptionKey;
    /**
     * SubscriptionAccessRestricted is independent of SubscriptionStatus; nothing here derives one
     * from the other, so each must be read on its own.
     */
    @SerializedName("SubscriptionAccessRestricted")
    private boolean subscriptionAccessRestricted;
    @SerializedName("IsRegisteredUser")
    private boolean isRegisteredUser;
    @SerializedName("IsVerifiedUser")
    private boolean isVerifiedUser;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isIsOnboarded() {
        return isOnboarded;
    }

    public void setIsOnboarded(boolean isOnboarded) {
        this.isOnboarded = isOnboarded;
    }

    public String getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(String subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public String getSubscriptionExpiresOn() {
        return subscriptionExpiresOn;
    }

    public void setSubscriptionExpiresOn(String subscriptionExpiresOn) {
        this.subscriptionExpiresOn = subscriptionExpiresOn;
    }

    public int getSubscriptionProviderId() {
        return subscriptionProviderId;
    }

    public void setSubscriptionProviderId(int subscriptionProviderId) {
        this.subscriptionProviderId = subscriptionProviderId;
    }

    public String getSubscriptionProviderName() {
        return subscriptionProviderName;
    }

    public void setSubscriptionProviderName(String subscriptionProviderName) {
        this.subscriptionProviderName = subscriptionProviderName;
    }

    public String getSubscriptionKey() {
        return subscriptionKey;
    }

    public void setSubscriptionKey(String subscriptionKey) {
        this.subscriptionKey = subscriptionKey;
    }

    public boolean isSubscriptionAccessRestricted() {
        return subscriptionAccessRestricted;
    }

    public void setSubscriptionAccessRestricted(boolean subscriptionAccessRestricted) {
        this.subscriptionAccessRestricted = subscriptionAccessRestricted;
    }

    public boolean isIsRegisteredUser() {
        return isRegisteredUser;
    }

    public void setIsRegisteredUser(boolean isRegisteredUser) {
        this.isRegisteredUser = isRegisteredUser;
    }

    public boolean isIsVerifiedUser() {
        return isVerifiedUser;
    }

    public void setIsVerifiedUser(boolean isVerifiedUser) {
        this.isVerifiedUser = isVerifiedUser;
    }
}
