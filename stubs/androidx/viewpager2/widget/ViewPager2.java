// Stand-in for androidx.viewpager2:viewpager2's ViewPager2: pages come from a RecyclerView adapter
// shown through an inner RecyclerView; the current page changes at once (no scroll frames) and the
// page-change callbacks are told. Shrunk names the app reads are the real fields here:
// c = the callbacks (c.b their list), d = current item, g = inner RecyclerView, r = user input
// enabled; b(item, smooth) = setCurrentItem, c(item, smooth) = setCurrentItemInternal.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;

/**
 * Keeps the current page in d and shows it by scrolling the inner RecyclerView straight to that
 * position. setCurrentItem, and data changes that leave d past the end, go through c(item,
 * smooth), which clamps the index and fans events out through the composite callback. Unlike the
 * library, there is no touch drag and no animated scroll.
 */
public final class ViewPager2 extends ViewGroup {
    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = RecyclerView.VERTICAL;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;

    /** external page change callbacks */
    public final CompositeOnPageChangeCallback c = new CompositeOnPageChangeCallback(3);
    /** current item */
    public int d;
    /** inner RecyclerView */
    public final RecyclerView g;
    /** user input enabled */
    public boolean r = true;
    private final LinearLayoutManager layoutManager;
    private int offscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;
    private int scrollState = SCROLL_STATE_IDLE;
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            RecyclerView.Adapter<?> adapter = getAdapter();
            if (adapter == null) return;
            int count = adapter.getItemCount();
            if (count == 0) {
                d = 0;
            } else if (d >= count) {
                c(count - 1, false);
            }
        }

        @Override public void onItemRangeChanged(int positionStart, int itemCount) { onChanged(); }
        @Override public void onItemRangeInserted(int positionStart, int itemCount) { onChanged(); }
        @Override public void onItemRangeRemoved(int positionStart, int itemCount) { onChanged(); }
        @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) { onChanged(); }
    };

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        g = new RecyclerView(context);
        g.setId(View.generateViewId());
        layoutManager = new LinearLayoutManager(context, ORIENTATION_HORIZONTAL, false);
        g.setLayoutManager(layoutManager);
        int orientation = attrs == null ? ORIENTATION_HORIZONTAL
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation",
                ORIENTATION_HORIZONTAL);
        setOrientation(orientation);
        addView(g, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter<?> current = g.getAdapter();
        if (current != null) current.unregisterAdapterDataObserver(dataObserver);
        d = 0;
        g.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
            if (adapter.getItemCount() > 0) c.onPageSelected(0);
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return g.getAdapter();
    }

    public void setOrientation(int orientation) {
        layoutManager.setOrientation(orientation);
    }

    public int getOrientation() {
        return layoutManager.getOrientation();
    }

    public int getCurrentItem() {
        return d;
    }

    public void setCurrentItem(int item) {
        b(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        b(item, smoothScroll);
    }

    /** setCurrentItem */
    public void b(int item, boolean smoothScroll) {
        c(item, smoothScroll);
    }

    /** setCurrentItemInternal: clamps to the pages, moves there and tells the callbacks. */
    public void c(int item, boolean smoothScroll) {
        RecyclerView.Adapter<?> adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() <= 0) return;
        item = Math.max(item, 0);
        item = Math.min(item, adapter.getItemCount() - 1);
        if (item == d && scrollState == SCROLL_STATE_IDLE) return;
        boolean changed = item != d;
        d = item;
        // With smooth true, a move from page 1 to page 3 of five sends SETTLING,
        // onPageSelected(3), onPageScrolled(3, 0f, 0) and then IDLE, in that order, whereas the
        // library sends a run of onPageScrolled calls with growing offsets.
        if (smoothScroll) setScrollState(SCROLL_STATE_SETTLING);
        g.scrollToPosition(item);
        if (changed) c.onPageSelected(item);
        c.onPageScrolled(item, 0f, 0);
        if (smoothScroll) setScrollState(SCROLL_STATE_IDLE);
    }

    private void setScrollState(int state) {
        if (scrollState == state) return;
        scrollState = state;
        c.onPageScrollStateChanged(state);
    }

    public int getScrollState() {
        return scrollState;
    }

    public boolean isUserInputEnabled() {
        return r;
    }

    public void setUserInputEnabled(boolean enabled) {
        r = enabled;
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    public void setOffscreenPageLimit(int limit) {
        if (limit < 1 && limit != OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT or a number > 0");
        }
        // The limit is only stored and returned, and the layout manager never sees it; the library
        // lays out that many extra pages on each side.
        offscreenPageLimit = limit;
        requestLayout();
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        c.b.add(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        c.b.remove(callback);
    }

    /**
     * Always false, since no fake drag can be started here; the library reports true between
     * beginFakeDrag and endFakeDrag.
     */
    public boolean isFakeDragging() {
        return false;
    }

    /**
     * The transformer is dropped, so pages are never transformed; the library calls it for each
     * page while scrolling.
     */
    public void setPageTransformer(PageTransformer transformer) {
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        g.addItemDecoration(decor);
    }

    public void removeItemDecoration(RecyclerView.ItemDecoration decor) {
        g.removeItemDecoration(decor);
    }

    public void requestTransform() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(g, widthMeasureSpec, heightMeasureSpec);
        int width = g.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        int height = g.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        g.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + g.getMeasuredWidth(),
                getPaddingTop() + g.getMeasuredHeight());
        g.scrollToPosition(d);
    }

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    /** Hands every event to the callbacks in b, in order. */
    public static final class CompositeOnPageChangeCallback extends OnPageChangeCallback {
        public final ArrayList<OnPageChangeCallback> b;

        public CompositeOnPageChangeCallback(int initialCapacity) {
            b = new ArrayList<>(initialCapacity);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            try {
                for (OnPageChangeCallback callback : b) {
                    callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            } catch (ConcurrentModificationException ex) {
                throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", ex);
            }
        }

        @Override
        public void onPageSelected(int position) {
            try {
                for (OnPageChangeCallback callback : b) callback.onPageSelected(position);
            } catch (ConcurrentModificationException ex) {
                throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", ex);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            try {
                for (OnPageChangeCallback callback : b) callback.onPageScrollStateChanged(state);
            } catch (ConcurrentModificationException ex) {
                throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", ex);
            }
        }
    }
}
