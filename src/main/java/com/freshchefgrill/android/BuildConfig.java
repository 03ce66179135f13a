package com.freshchefgrill.android;

/**
 * Build constants, written by hand as the Android build would generate them.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.freshchefgrill.android";
    public static final String VERSION_NAME = "1.0";
}
