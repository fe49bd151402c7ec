/*
 * Bundles a registration result: whether the driver is newly registered, the driver record and the
 * tokens, read from the JSON keys newRegister, driver and tokens.
 */
package com.quavilia.cabtifydriver.model;

import com.google.gson.annotations.SerializedName;

public class RegisterResponse {

    @SerializedName("newRegister")
    private boolean newRegister;

    @SerializedName("driver")
    private Driver driver;

    @SerializedName("tokens")
    private Tokens tokens;

    /**
     * Takes all three parts at once; nothing is validated, so a null driver or tokens is stored as
     * is.
     */
    public RegisterResponse(boolean newRegister, Driver driver, Tokens tokens) {
        this.newRegister = newRegister;
        this.driver = driver;
        this.tokens = tokens;
    }

    public boolean isNewRegister() {
        return newRegister;
    }

    public void setNewRegister(boolean newRegister) {
        this.newRegister = newRegister;
    }

    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public Tokens getTokens() {
        return tokens;
    }

    public void setTokens(Tokens tokens) {
        this.tokens = tokens;
    }
}
