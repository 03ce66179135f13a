/*
 * A stateless dialog button shared through INSTANCE. It is non-final so other buttons can reuse
 * the dismissal.
 */
package cartactions;

import android.content.DialogInterface;

/**
 * A dialog button that only closes its dialog.
 */
public class DismissOnClick implements DialogInterface.OnClickListener {
    public static final DismissOnClick INSTANCE = new DismissOnClick();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
