// Stand-in for androidx.appcompat.app.AppCompatActivity: a FragmentActivity with support navigate-up.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    /** Goes to the manifest's parent activity; false when none is declared. */
    public boolean onSupportNavigateUp() {
        return onNavigateUp();
    }
}
