/*
 * The confirming dialog button that removes one cart line through the presenter.
 */
package cartactions;

import android.content.DialogInterface;

import com.ixravel.cart.views.CartFragment;

/**
 * The "yes" button of the remove-item question: removes the cart line at position.
 */
public final class RemoveItemClickListener implements DialogInterface.OnClickListener {
    private final CartFragment fragment;
    /**
     * Fixed when the dialog is built, so it names the line that was tapped at that time.
     */
    private final int position;

    public RemoveItemClickListener(CartFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog closes before the removal, so it is gone before the cart changes.
        dialog.dismiss();
        fragment.cartPresenter.removeItem(position);
    }
}
