/*
 * Pairs the access token with the refresh token, serialized under access and refresh.
 */
package com.quavilia.cabtifydriver.model;

import com.google.gson.annotations.SerializedName;

public class Tokens {

    @SerializedName("access")
    private AccessToken access;

    /**
     * Unlike access, this field is public, so it can be changed directly as well as through
     * setRefresh.
     */
    @SerializedName("refresh")
    public RefreshToken refresh;

    public Tokens(AccessToken access, RefreshToken refresh) {
        this.access = access;
        this.refresh = refresh;
    }

    public AccessToken getAccess() {
        return access;
    }

    public void setAccess(AccessToken access) {
        this.access = access;
    }

    public RefreshToken getRefresh() {
        return refresh;
    }

    public void setRefresh(RefreshToken refresh) {
        this.refresh = refresh;
    }
}
