// Stand-in for androidx.appcompat.app.AlertController: the parameters an AlertDialog.Builder collects.
package androidx.appcompat.app;

public class AlertController {
    public static class AlertParams {
        /** Title. */
        public CharSequence d;
        /** Message. */
        public CharSequence f;
        /** Cancelable. */
        public boolean g = true;
    }
}
