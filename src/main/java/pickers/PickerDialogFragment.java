package pickers;

import androidx.fragment.app.DialogFragment;

/**
 * A picker shown over a screen; the screen closes it with its other dialogs.
 */
public class PickerDialogFragment extends DialogFragment {
}
