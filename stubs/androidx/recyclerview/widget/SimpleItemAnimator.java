// Stand-in for androidx.recyclerview:recyclerview's SimpleItemAnimator.
package androidx.recyclerview.widget;

public abstract class SimpleItemAnimator extends RecyclerView.ItemAnimator {
    private boolean mSupportsChangeAnimations = true;

    public boolean getSupportsChangeAnimations() {
        return mSupportsChangeAnimations;
    }

    /**
     * Only stored here; the library also reads it in canReuseUpdatedViewHolder.
     */
    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
        mSupportsChangeAnimations = supportsChangeAnimations;
    }
}
