// Stand-in for androidx.fragment.app.DialogFragment: shows its view in a real android.app.Dialog while added.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

public class DialogFragment extends Fragment {
    private Dialog dialog;
    private boolean cancelable = true;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireActivity());
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public void show(FragmentManager manager, String tag) {
        // The tag is not used here, while the library adds the fragment under it. The add also
        // happens at once, not through a committed transaction.
        manager.add(null, this);
    }

    public void dismiss() {
        if (manager != null) {
            manager.remove(this);
        }
    }

    @Override
    void performCreateView(LayoutInflater inflater) {
        dialog = onCreateDialog(null);
        super.performCreateView(inflater);
        if (getView() != null) {
            dialog.setContentView(getView());
        }
        dialog.setCancelable(cancelable);
        // Closing the dialog any way (dismiss(), back, a direct Dialog.dismiss()) removes the fragment.
        dialog.setOnDismissListener(shown -> dismiss());
        dialog.show();
    }

    @Override
    void performDestroyView() {
        Dialog shown = dialog;
        dialog = null;
        super.performDestroyView();
        if (shown != null) {
            shown.dismiss();
        }
    }
}
