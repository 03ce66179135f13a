/*
 * Carries text and a display mode for posting to the UI thread, and shows it through the
 * fragment's current activity.
 */
package cartactions;

import android.app.Activity;
import android.widget.Toast;

import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;

/**
 * Shows text on the UI thread: case 0 as a short message, case 1 as an error alert.
 */
public final class MessageRunnable implements Runnable {
    private final CartFragment fragment;
    private final String text;
    private final int caseId;

    public MessageRunnable(CartFragment fragment, String text, int caseId) {
        this.fragment = fragment;
        this.text = text;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        // The fragment may be detached by the time this runs; in that case nothing is shown.
        if (activity == null) {
            return;
        }
        // Case 1 on a host that is not a BaseActivity falls back to the short message.
        if (caseId == 1 && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showAlertDialog("", text);
        } else {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }
}
