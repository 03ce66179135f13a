/*
 * Shares one Gson instance across the app and reads JSON objects from bundled assets.
 */
package json;

import android.content.Context;

import com.google.gson.Gson;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class JsonHelper {
    private static final Gson GSON = new Gson();

    private JsonHelper() {
    }

    public static Gson getGson() {
        return GSON;
    }

    /**
     * Reads the named asset as a JSON object; a missing or unreadable file gives null.
     */
    public static JSONObject readJson(Context context, String fileName) {
        // try-with-resources closes the stream on success and on failure alike. Any exception,
        // including a parse error or an asset that holds a JSON array, ends in the catch and gives
        // null.
        try (InputStream in = context.getAssets().open(fileName)) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }
}
