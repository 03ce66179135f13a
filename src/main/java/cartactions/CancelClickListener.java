/*
 * A shared, stateless cancel button that reuses DismissOnClick's close behaviour.
 */
package cartactions;

/**
 * The "no" button of the remove-item question: closes the dialog and keeps the item.
 */
public final class CancelClickListener extends DismissOnClick {
    public static final CancelClickListener INSTANCE = new CancelClickListener();
}
