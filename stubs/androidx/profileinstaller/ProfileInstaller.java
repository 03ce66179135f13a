// Stand-in for androidx.profileinstaller.ProfileInstaller: the runtime's profile store is a device part, so this records which app update the profile was installed for and reports the result.
package androidx.profileinstaller;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executor;

public final class ProfileInstaller {
    public static final int INSTALLED = 1;
    public static final int ALREADY_INSTALLED = 2;
    public static final int ERROR = 7;

    /** Receives the install result on the caller's executor. */
    public interface Diagnostics {
        void onResultReceived(int code);
    }

    /** Logs each result code. */
    public static final Diagnostics a = code -> Log.d("ProfileInstaller", "result " + code);

    public static void writeProfile(Context context, Executor executor, Diagnostics diagnostics, boolean forceWrite) {
        int result;
        try {
            String updated = String.valueOf(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).lastUpdateTime);
            File stamp = new File(context.getFilesDir(), "profile_installed_for");
            if (!forceWrite && stamp.isFile()
                    && updated.equals(new String(Files.readAllBytes(stamp.toPath()), StandardCharsets.UTF_8))) {
                result = ALREADY_INSTALLED;
            } else {
                // Only the stamp is written and no profile reaches the runtime, so INSTALLED here
                // means just that the stamp was updated.
                Files.write(stamp.toPath(), updated.getBytes(StandardCharsets.UTF_8));
                result = INSTALLED;
            }
        } catch (IOException | android.content.pm.PackageManager.NameNotFoundException e) {
            result = ERROR;
        }
        int code = result;
        executor.execute(() -> diagnostics.onResultReceived(code));
    }
}
