// Stand-in for androidx.recyclerview:recyclerview's StaggeredGridLayoutManager: items in spanCount
// lanes (RecyclerView's layout code); full-span items take a whole row.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int GAP_HANDLING_NONE = 0;
    public static final int GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS = 2;

    private int mSpanCount;
    private int mOrientation;
    private int mGapStrategy = GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        mOrientation = orientation;
        setSpanCount(spanCount);
    }

    /**
     * The attributes are ignored here, so the manager starts with one vertical span; the library
     * reads span count, orientation and reverse layout from them.
     */
    public StaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(1, VERTICAL);
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanCount(int spanCount) {
        mSpanCount = spanCount;
        requestLayout();
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation.");
        }
        mOrientation = orientation;
        requestLayout();
    }

    public int getGapStrategy() {
        return mGapStrategy;
    }

    /**
     * The value is only stored here; the library rejects anything other than the two gap constants
     * and requests a layout.
     */
    public void setGapStrategy(int gapStrategy) {
        mGapStrategy = gapStrategy;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    int spanCountForLayout() {
        return mSpanCount;
    }

    @Override
    boolean isFullSpan(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams && ((LayoutParams) lp).isFullSpan();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return mOrientation == HORIZONTAL
                ? new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        return new LayoutParams(lp);
    }

    /** Lane of a position: items before it fill the lanes in turn, a full-span item starts anew. */
    int spanIndexOf(int position) {
        int lane = 0;
        RecyclerView rv = mRecyclerView;
        for (int i = 0; i < position; i++) {
            View child = rv == null ? null : findViewByPosition(i);
            if (child != null && isFullSpan(child)) {
                lane = 0;
            } else {
                lane = (lane + 1) % Math.max(1, mSpanCount);
            }
        }
        return lane;
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        public static final int INVALID_SPAN_ID = -1;
        boolean mFullSpan;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setFullSpan(boolean fullSpan) {
            mFullSpan = fullSpan;
        }

        public boolean isFullSpan() {
            return mFullSpan;
        }

        public final int getSpanIndex() {
            if (mFullSpan || mViewHolder == null || mViewHolder.mOwnerRecyclerView == null) return INVALID_SPAN_ID;
            RecyclerView.LayoutManager lm = mViewHolder.mOwnerRecyclerView.getLayoutManager();
            if (!(lm instanceof StaggeredGridLayoutManager)) return INVALID_SPAN_ID;
            // Lanes come from counting positions in turn: with 2 spans, positions 0, 1 and 2 step
            // the lane to 1, 0 and 1, so position 3 gets lane 1; the library instead reports the
            // span the item was placed in during layout, which need not follow this order.
            return ((StaggeredGridLayoutManager) lm).spanIndexOf(getViewLayoutPosition());
        }
    }
}
