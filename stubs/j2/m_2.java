// Stand-in for androidx.navigation.NavController (obfuscated name): the same controller seen through CartFragment's names; NavController does the work.
package j2;

import android.os.Bundle;

public abstract class m_2 {
    /** The current destination, or null before a graph is set. */
    public abstract v_2 g();

    /** Navigates by action or destination id; options are not used. */
    public abstract void m(int actionId, Bundle args, Object navOptions);
}
