// Stand-in for androidx.activity.result.ActivityResultCallback: receives one result value.
package androidx.activity.result;

public interface b_2 {
    void a(Object result);
}
