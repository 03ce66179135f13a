/*
 * Data holder with private fields and getters only; the flags are boxed Booleans, so they stay
 * null, not false, when never set.
 */
package com.ixravel.country;

/**
 * A country the app serves, read from the asset JSON; the logo flags pick the branding image.
 */
public class SupportedCountry {
    private String code;
    private Boolean soloLogo;
    private Boolean foodicsLogo;

    public String getCode() {
        return code;
    }

    public Boolean getSoloLogo() {
        return soloLogo;
    }

    public Boolean getFoodicsLogo() {
        return foodicsLogo;
    }
}
