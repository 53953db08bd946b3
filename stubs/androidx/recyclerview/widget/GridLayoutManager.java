// Stand-in for androidx.recyclerview:recyclerview's GridLayoutManager: items in spanCount columns
// (RecyclerView's layout code), span sizes from the SpanSizeLookup.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class GridLayoutManager extends LinearLayoutManager {
    public static final int DEFAULT_SPAN_COUNT = -1;
    /** Column count of the product grids (a constant the shrunk app keeps on this class). */
    public static final int l = 2;

    private int mSpanCount = DEFAULT_SPAN_COUNT;
    private SpanSizeLookup mSpanSizeLookup = new DefaultSpanSizeLookup();

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        setSpanCount(spanCount);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSpanCount(spanCount);
    }

    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The attributes are ignored and the span count is always 1, while the library reads
        // spanCount from the XML attributes.
        setSpanCount(1);
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
        requestLayout();
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return mSpanSizeLookup;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
    }

    @Override
    int spanCountForLayout() {
        return mSpanCount;
    }

    @Override
    boolean isFullSpan(View child) {
        int position = getPosition(child);
        return position >= 0 && mSpanSizeLookup.getSpanSize(position) >= mSpanCount;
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

    /** Span index of a position: the items before it fill the rows from the left. */
    int spanIndexOf(int position) {
        int index = 0;
        for (int i = 0; i < position; i++) {
            // Span sizes above the span count are clamped here, while the library throws
            // IllegalArgumentException when it lays out such an item.
            int size = Math.min(mSpanSizeLookup.getSpanSize(i), mSpanCount);
            index += size;
            if (index > mSpanCount) index = size;
            if (index == mSpanCount) index = 0;
        }
        int own = Math.min(mSpanSizeLookup.getSpanSize(position), mSpanCount);
        return index + own > mSpanCount ? 0 : index;
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        public static final int INVALID_SPAN_ID = -1;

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

        private GridLayoutManager manager() {
            if (mViewHolder == null || mViewHolder.mOwnerRecyclerView == null) return null;
            RecyclerView.LayoutManager lm = mViewHolder.mOwnerRecyclerView.getLayoutManager();
            return lm instanceof GridLayoutManager ? (GridLayoutManager) lm : null;
        }

        public int getSpanIndex() {
            GridLayoutManager lm = manager();
            int position = getViewLayoutPosition();
            return lm == null || position < 0 ? INVALID_SPAN_ID : lm.spanIndexOf(position);
        }

        public int getSpanSize() {
            GridLayoutManager lm = manager();
            int position = getViewLayoutPosition();
            return lm == null || position < 0 ? 0
                    : Math.min(lm.mSpanSizeLookup.getSpanSize(position), lm.mSpanCount);
        }
    }

    public abstract static class SpanSizeLookup {
        private boolean mCacheSpanIndices;

        public abstract int getSpanSize(int position);

        /**
         * The flag is stored but never read, and invalidateSpanIndexCache does nothing. Span
         * indices are never cached, so spanIndexOf walks every earlier position on each call.
         */
        public void setSpanIndexCacheEnabled(boolean cacheSpanIndices) {
            mCacheSpanIndices = cacheSpanIndices;
        }

        public void invalidateSpanIndexCache() {
        }
    }

    public static final class DefaultSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    }
}
