// Stand-in for androidx.activity.result.ActivityResultCallback: receives one result value.
package androidx.activity.result;

/**
 * Takes Object, where the library interface is generic in the result type.
 */
public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
