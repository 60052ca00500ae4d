/*
 * Holds one signed-in account's details as a mutable bean: the username, email, display name and
 * avatar URL, the session token and device id, and the remember-me choice. It implements
 * Serializable and marks no field transient, so Java serialization writes every field, the session
 * token included.
 */
package app.model;

import java.io.Serializable;

public class AccountInfo implements Serializable {

    private String username;
    private String email;
    private String sessionToken;

    private String deviceId;

    private String displayName;
    private String avatarUrl;
    private boolean rememberMe;

    /**
     * Leaves every string null and rememberMe false until the setters fill them in.
     */
    public AccountInfo() {

    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /**
     * Sets five of the seven fields, so displayName and avatarUrl stay null until their setters
     * run; note that sessionToken and deviceId come before email in the argument order.
     */
    public AccountInfo(String username, String sessionToken, String deviceId, String email, boolean rememberMe) {
        this.username = username;
        this.sessionToken = sessionToken;
        this.deviceId = deviceId;
        this.email = email;
        this.rememberMe = rememberMe;
    }
}
