/*
 * Builds one line of the form "android/" plus the SDK level, a space, then the application id and
 * version name joined by a slash.
 */
package utils;

import android.os.Build;

import com.freshchefgrill.android.BuildConfig;

/**
 * Describes this client to the SDK: platform, OS level, app id and version.
 */
public final class ClientInfo {
    public static String get() {
        return "android/" + Build.VERSION.SDK_INT + " " + BuildConfig.APPLICATION_ID + "/" + BuildConfig.VERSION_NAME;
    }
}
