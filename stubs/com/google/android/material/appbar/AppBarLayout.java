// Stand-in for Material's AppBarLayout: a vertical LinearLayout that is expanded (offset 0) or
// collapsed (offset -totalScrollRange) and tells its offset listeners (Ib.d_2) of every change; it keeps
// the last window insets it was given (its top inset) and its status-bar foreground.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import java.util.ArrayList;
import java.util.List;
import Ib.d_2;

public class AppBarLayout extends LinearLayout implements CoordinatorLayout.AttachedBehavior {
    private final List<d_2> listeners = new ArrayList<>();
    private int currentOffset;
    private boolean liftOnScroll;
    private boolean lifted;
    private Behavior behavior;
    public androidx.core.view.WindowInsetsCompat lastInsets;
    public android.graphics.drawable.Drawable statusBarForeground;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public interface OnOffsetChangedListener extends d_2 {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);

        @Override
        default void a(AppBarLayout appBarLayout, int verticalOffset) {
            onOffsetChanged(appBarLayout, verticalOffset);
        }
    }

    /** addOnOffsetChangedListener */
    public void a(d_2 listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void addOnOffsetChangedListener(d_2 listener) {
        a(listener);
    }

    public void removeOnOffsetChangedListener(d_2 listener) {
        listeners.remove(listener);
    }

    /** The distance the bar can scroll away: its children's heights less its minimum height. */
    public final int getTotalScrollRange() {
        // Counts every visible child whatever its scroll flags, less the bar's minimum height;
        // Material's bar stops at the first child without SCROLL_FLAG_SCROLL and leaves
        // exit-until-collapsed children their minimum height.
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            range += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        return Math.max(0, range - getMinimumHeight());
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, isLaidOut());
    }

    public void setExpanded(boolean expanded, boolean animate) {
        setExpanded(expanded, animate, true);
    }

    public void setExpanded(boolean expanded, boolean animate, boolean force) {
        // animate and force are ignored: the offset jumps at once and the listeners hear it even
        // before layout, whereas Material's bar animates when asked and keeps a change made before
        // layout for its next layout.
        dispatchOffsetUpdates(expanded ? 0 : -getTotalScrollRange());
    }

    /** Moves the bar to an offset (0 to -totalScrollRange) and tells the listeners. */
    void dispatchOffsetUpdates(int offset) {
        currentOffset = offset;
        for (d_2 listener : new ArrayList<>(listeners)) listener.a(this, offset);
    }

    public int getCurrentOffset() {
        return currentOffset;
    }

    public boolean isLiftOnScroll() {
        return liftOnScroll;
    }

    public void setLiftOnScroll(boolean liftOnScroll) {
        this.liftOnScroll = liftOnScroll;
    }

    public boolean isLifted() {
        return lifted;
    }

    public boolean setLifted(boolean lifted) {
        boolean changed = this.lifted != lifted;
        this.lifted = lifted;
        return changed;
    }

    /** liftOnScroll under its obfuscated name (read as the property l). */
    public boolean getL() {
        return liftOnScroll;
    }

    /** setLiftedState. */
    public boolean g(boolean lifted) {
        return setLifted(lifted);
    }

    /** shouldLift: the scrolling view is scrolled away from its top. */
    public boolean h(View scrollingView) {
        return scrollingView != null && (scrollingView.canScrollVertically(-1) || scrollingView.getScrollY() > 0);
    }

    @Override
    public CoordinatorLayout.Behavior<AppBarLayout> getBehavior() {
        if (behavior == null) behavior = new Behavior();
        return behavior;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public static final int SCROLL_FLAG_NO_SCROLL = 0x0;
        public static final int SCROLL_FLAG_SCROLL = 0x1;
        public static final int SCROLL_FLAG_EXIT_UNTIL_COLLAPSED = 1 << 1;
        public static final int SCROLL_FLAG_ENTER_ALWAYS = 1 << 2;
        public static final int SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED = 1 << 3;
        public static final int SCROLL_FLAG_SNAP = 1 << 4;
        int scrollFlags = SCROLL_FLAG_SCROLL;

        /**
         * The layout_scrollFlags attribute is not read, so children inflated from XML keep
         * SCROLL_FLAG_SCROLL; Material's params take their flags from it.
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(android.view.ViewGroup.LayoutParams p) {
            super(p);
        }

        public int getScrollFlags() {
            return scrollFlags;
        }

        public void setScrollFlags(int flags) {
            scrollFlags = flags;
        }
    }

    /** Offsets the bar in its CoordinatorLayout. */
    public static class BaseBehavior<T extends AppBarLayout> extends CoordinatorLayout.Behavior<T> {
        public BaseBehavior() {
        }

        public BaseBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public int getTopAndBottomOffset() {
            // Always 0, even when collapsed; Material's behavior gives the bar's current offset,
            // which here only getCurrentOffset reports.
            return 0;
        }

        /** onFlingFinished: snaps to a child only for snap scroll flags, which no bar here sets. */
        public void G(CoordinatorLayout parent, T layout) {
        }

        /** findFirstScrollingChild: the first child of the parent that scrolls. */
        public static View D(CoordinatorLayout parent) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child instanceof android.widget.ScrollView || child instanceof android.widget.AbsListView
                        || child instanceof androidx.recyclerview.widget.RecyclerView
                        || child instanceof androidx.core.widget.NestedScrollView) {
                    return child;
                }
            }
            return null;
        }
    }

    public static class Behavior extends BaseBehavior<AppBarLayout> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    /** Lays the scrolling content out below the app bar. */
    public static class ScrollingViewBehavior extends CoordinatorLayout.Behavior<View> {
        public ScrollingViewBehavior() {
        }

        public ScrollingViewBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            return dependency instanceof AppBarLayout;
        }

        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
            int top = dependency.getBottom();
            if (child.getTop() != top) {
                child.offsetTopAndBottom(top - child.getTop());
                return true;
            }
            return false;
        }
    }

    /** The top system-window inset of the last insets given (0 without insets). */
    public int getTopInset() {
        return lastInsets != null ? lastInsets.getSystemWindowInsetTop() : 0;
    }
}
