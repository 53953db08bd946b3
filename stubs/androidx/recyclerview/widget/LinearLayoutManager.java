// Stand-in for androidx.recyclerview:recyclerview's LinearLayoutManager: lays the items out in one
// row or column (RecyclerView's layout code) and answers position queries from the laid-out children.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int INVALID_OFFSET = Integer.MIN_VALUE;

    int mOrientation;
    private boolean mReverseLayout;
    private boolean mStackFromEnd;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        mReverseLayout = reverseLayout;
    }

    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The attributes are ignored, so the layout is always vertical and not reversed, while the
        // library reads orientation, reverseLayout and stackFromEnd from XML.
        this(context, VERTICAL, false);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        mOrientation = orientation;
        requestLayout();
    }

    public boolean getReverseLayout() {
        return mReverseLayout;
    }

    public void setReverseLayout(boolean reverseLayout) {
        mReverseLayout = reverseLayout;
        requestLayout();
    }

    public boolean getStackFromEnd() {
        return mStackFromEnd;
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        mStackFromEnd = stackFromEnd;
        requestLayout();
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        scrollToPositionWithOffsetInt(position, offset);
    }

    private boolean isVisible(View child, boolean completely) {
        if (mRecyclerView == null) return false;
        Rect visible = new Rect(mRecyclerView.getScrollX(), mRecyclerView.getScrollY(),
                mRecyclerView.getScrollX() + mRecyclerView.getWidth(),
                mRecyclerView.getScrollY() + mRecyclerView.getHeight());
        Rect bounds = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        if (visible.isEmpty()) return false;
        // Here the bounds are compared against the whole RecyclerView, including its padding,
        // while the library measures against the area inside the padding.
        return completely ? visible.contains(bounds) : Rect.intersects(visible, bounds)
                || (bounds.isEmpty() && visible.contains(bounds.left, bounds.top));
    }

    private int findVisible(boolean first, boolean completely) {
        int count = getChildCount();
        int found = RecyclerView.NO_POSITION;
        for (int i = 0; i < count; i++) {
            int index = first ? i : count - 1 - i;
            View child = getChildAt(index);
            if (isVisible(child, completely)) {
                found = getPosition(child);
                break;
            }
        }
        return found;
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return findVisible(true, true);
    }

    public int findLastVisibleItemPosition() {
        return findVisible(false, false);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findVisible(false, true);
    }

    /** The first visible position, kept so a rebound list scrolls back to it. */
    @Override
    public android.os.Parcelable onSaveInstanceState() {
        android.os.Bundle state = new android.os.Bundle();
        // Only the position is saved, so a restore brings that item to the start at offset 0. The
        // library also saves the anchor's pixel offset and applies it on the next layout.
        state.putInt("anchorPosition", findFirstVisibleItemPosition());
        return state;
    }

    /** Scrolls back to the first visible position onSaveInstanceState kept. */
    @Override
    public void onRestoreInstanceState(android.os.Parcelable state) {
        if (state instanceof android.os.Bundle) {
            int anchor = ((android.os.Bundle) state).getInt("anchorPosition", RecyclerView.NO_POSITION);
            if (anchor != RecyclerView.NO_POSITION) {
                scrollToPositionWithOffset(anchor, 0);
            }
        }
    }
}
