// Stand-in for androidx SimpleItemAnimator: RecyclerView's default animator, fading a changed item in unless turned off.
package androidx.recyclerview.widget;

public class SimpleItemAnimator extends RecyclerView.ItemAnimator {
    boolean supportsChangeAnimations = true;

    /**
     * The flag is only stored here and no animation reads it, whereas in androidx false turns off
     * the fade for changed items.
     */
    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
        this.supportsChangeAnimations = supportsChangeAnimations;
    }
}
