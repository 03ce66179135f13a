// Stand-in for androidx.appcompat.app.AlertController: the parameters an AlertDialog.Builder collects.
package androidx.appcompat.app;

public class AlertController {
    /**
     * Only title, message and cancelable, of the library's many dialog parameters.
     */
    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public boolean mCancelable = true;
    }
}
