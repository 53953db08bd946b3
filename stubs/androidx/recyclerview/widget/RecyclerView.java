// Stand-in for androidx.recyclerview:recyclerview's RecyclerView (with its nested Adapter, ViewHolder,
// LayoutManager, LayoutParams, State, ItemDecoration, OnScrollListener, AdapterDataObserver,
// ItemAnimator, SmoothScroller). No recycling: every item gets its own holder, created and bound when
// the adapter is set or changes; the layout manager lays the children out in a line or a grid.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int INVALID_TYPE = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private ItemAnimator mItemAnimator = new DefaultItemAnimator();
    private final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    private final ArrayList<ItemDecoration> mItemDecorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();
    private OnScrollListener mScrollListener;
    private final State mState = new State();
    private boolean mHasFixedSize;
    private int mScrollState = SCROLL_STATE_IDLE;
    /**
     * Insertions, removals and moves all fall back to a full rebuild, so every holder is replaced,
     * and only range changes rebind in place; the library applies each update to the holders it
     * already has and animates them.
     */
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override public void onChanged() { rebuild(); }
        @Override public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            rebind(positionStart, itemCount, payload);
        }
        @Override public void onItemRangeInserted(int positionStart, int itemCount) { rebuild(); }
        @Override public void onItemRangeRemoved(int positionStart, int itemCount) { rebuild(); }
        @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) { rebuild(); }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Adapter position of the item that holds this child view, or NO_POSITION. */
    public static int O(View view) {
        ViewHolder holder = getChildViewHolderInt(view);
        return holder == null ? NO_POSITION : holder.getAbsoluteAdapterPosition();
    }

    static ViewHolder getChildViewHolderInt(View child) {
        if (child == null) return null;
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).mViewHolder : null;
    }

    // ---- adapter ----

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        removeAllHolders();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
        }
        // Every item is created and bound right here, before any layout pass, while the library
        // binds only the items a layout pass shows.
        rebuild();
    }

    public void swapAdapter(Adapter adapter, boolean removeAndRecycleExistingViews) {
        // The flag is ignored and this is a plain setAdapter, so existing holders are always
        // dropped, whichever value is passed.
        setAdapter(adapter);
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        // A layout manager already attached to another list is simply taken over here; the library
        // throws IllegalArgumentException in that case.
        if (mLayout != null) mLayout.mRecyclerView = null;
        mLayout = layout;
        if (layout != null) layout.mRecyclerView = this;
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // Only stored: nothing in this stub reads it, while the library uses it to skip relayout
        // when item changes cannot alter the list's size.
        mHasFixedSize = hasFixedSize;
    }

    public boolean hasFixedSize() {
        return mHasFixedSize;
    }

    public void setItemAnimator(ItemAnimator animator) {
        mItemAnimator = animator;
    }

    public ItemAnimator getItemAnimator() {
        return mItemAnimator;
    }

    /**
     * Ignored: this stub keeps no cache of off-screen views, as every item keeps its own holder
     * for as long as the list is unchanged.
     */
    public void setItemViewCacheSize(int size) {
    }

    public void addItemDecoration(ItemDecoration decor) {
        addItemDecoration(decor, -1);
    }

    public void addItemDecoration(ItemDecoration decor, int index) {
        if (index < 0) mItemDecorations.add(decor); else mItemDecorations.add(index, decor);
        requestLayout();
        invalidate();
    }

    public void removeItemDecoration(ItemDecoration decor) {
        mItemDecorations.remove(decor);
        requestLayout();
        invalidate();
    }

    public int getItemDecorationCount() {
        return mItemDecorations.size();
    }

    public ItemDecoration getItemDecorationAt(int index) {
        return mItemDecorations.get(index);
    }

    public void invalidateItemDecorations() {
        requestLayout();
    }

    // Obfuscated names the calendar code calls: p the item decorations, n (getN) the layout
    // manager, q the item touch listeners, V marking decoration insets dirty, i addItemDecoration,
    // j addOnScrollListener, m0 smoothScrollToPosition.
    public final ArrayList<ItemDecoration> p = mItemDecorations;
    public final ArrayList<Object> q = new ArrayList<>();

    public LayoutManager getN() {
        return mLayout;
    }

    public void V() {
        invalidateItemDecorations();
    }

    public void i(ItemDecoration decor) {
        addItemDecoration(decor);
    }

    public void j(OnScrollListener listener) {
        addOnScrollListener(listener);
    }

    public void m0(int position) {
        smoothScrollToPosition(position);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    public void clearOnScrollListeners() {
        mScrollListeners.clear();
    }

    @Deprecated
    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    public int getScrollState() {
        return mScrollState;
    }

    public boolean isComputingLayout() {
        // Always false here, while the library returns true during a layout pass, so
        // LayoutManager.assertNotInLayoutOrScroll never throws in this stub.
        return false;
    }

    // ---- holders ----

    /** The topmost child whose bounds (with its translation) hold the point, or null. */
    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float tx = child.getTranslationX();
            float ty = child.getTranslationY();
            if (x >= child.getLeft() + tx && x <= child.getRight() + tx
                    && y >= child.getTop() + ty && y <= child.getBottom() + ty) {
                return child;
            }
        }
        return null;
    }

    public ViewHolder getChildViewHolder(View child) {
        if (child.getParent() != this) {
            throw new IllegalArgumentException("View " + child + " is not a direct child of " + this);
        }
        return getChildViewHolderInt(child);
    }

    public ViewHolder findContainingViewHolder(View view) {
        View v = view;
        while (v != null && v.getParent() != this) {
            Object parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        return v == null ? null : getChildViewHolderInt(v);
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        for (ViewHolder holder : mHolders) {
            if (holder.mPosition == position) return holder;
        }
        return null;
    }

    public ViewHolder findViewHolderForLayoutPosition(int position) {
        // Layout and adapter positions are the same number here, since holders are rebuilt on
        // every structural change; in the library they can differ while updates are pending.
        return findViewHolderForAdapterPosition(position);
    }

    public ViewHolder findViewHolderForItemId(long id) {
        // No stable-ID check here: with stable IDs off every holder keeps NO_ID, so asking for -1
        // returns the first holder, while the library returns null when the adapter has no stable
        // IDs.
        for (ViewHolder holder : mHolders) {
            if (holder.mItemId == id) return holder;
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolderInt(child);
        return holder == null ? NO_POSITION : holder.getAbsoluteAdapterPosition();
    }

    public int getChildLayoutPosition(View child) {
        ViewHolder holder = getChildViewHolderInt(child);
        return holder == null ? NO_POSITION : holder.getLayoutPosition();
    }

    public long getChildItemId(View child) {
        ViewHolder holder = getChildViewHolderInt(child);
        return holder == null ? NO_ID : holder.getItemId();
    }

    private void removeAllHolders() {
        for (ViewHolder holder : mHolders) {
            detachHolder(holder);
        }
        mHolders.clear();
        removeAllViews();
    }

    private void detachHolder(ViewHolder holder) {
        if (mAdapter != null) {
            mAdapter.onViewDetachedFromWindow(holder);
            mAdapter.onViewRecycled(holder);
        }
        holder.mOwnerRecyclerView = null;
        holder.mBindingAdapter = null;
    }

    /** Creates and binds one holder per item (no recycling). */
    void rebuild() {
        removeAllHolders();
        if (mAdapter == null) {
            mState.mItemCount = 0;
            return;
        }
        int count = mAdapter.getItemCount();
        mState.mItemCount = count;
        for (int position = 0; position < count; position++) {
            int type = mAdapter.getItemViewType(position);
            ViewHolder holder = mAdapter.createViewHolder(this, type);
            holder.mOwnerRecyclerView = this;
            holder.mBindingAdapter = mAdapter;
            mAdapter.bindViewHolder(holder, position);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            LayoutParams rvLp;
            if (lp instanceof LayoutParams && (mLayout == null || mLayout.checkLayoutParams((LayoutParams) lp))) {
                rvLp = (LayoutParams) lp;
            } else if (mLayout != null) {
                rvLp = lp == null ? mLayout.generateDefaultLayoutParams() : mLayout.generateLayoutParams(lp);
            } else {
                rvLp = lp == null ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                        : new LayoutParams(lp);
            }
            rvLp.mViewHolder = holder;
            mHolders.add(holder);
            addView(holder.itemView, rvLp);
            mAdapter.onViewAttachedToWindow(holder);
        }
        requestLayout();
    }

    void rebind(int positionStart, int itemCount, Object payload) {
        if (mAdapter == null) return;
        // A change reported between DiffUtil's moves can name a place the final list no longer has.
        for (int i = positionStart; i < positionStart + itemCount && i < mHolders.size() && i < mAdapter.getItemCount(); i++) {
            ViewHolder holder = mHolders.get(i);
            List<Object> payloads = payload == null ? Collections.emptyList() : Collections.singletonList(payload);
            mAdapter.bindViewHolder(holder, i, payloads);
        }
    }

    // ---- scrolling ----

    public void scrollToPosition(int position) {
        if (mLayout != null) mLayout.scrollToPosition(position);
    }

    public void smoothScrollToPosition(int position) {
        if (mLayout != null) mLayout.smoothScrollToPosition(this, mState, position);
    }

    @Override
    public void scrollBy(int x, int y) {
        // Shifts the view's own scroll offset by the full amount, with no clamp at the content
        // edge and even along an axis the layout manager cannot scroll; the library passes the
        // distance to the layout manager, which moves the children and stops at the edge.
        super.scrollBy(x, y);
        dispatchOnScrolled(x, y);
    }

    public void smoothScrollBy(int dx, int dy) {
        // Jumps at once and never enters SCROLL_STATE_SETTLING, unlike the library, which animates
        // over later frames.
        scrollBy(dx, dy);
    }

    void scrollToChild(int position, int offset) {
        if (position < 0 || position >= getChildCount()) return;
        View child = getChildAt(position);
        int dx = 0;
        int dy = 0;
        boolean horizontal = mLayout != null && mLayout.canScrollHorizontally();
        if (horizontal) dx = child.getLeft() - offset - getScrollX();
        else dy = child.getTop() - offset - getScrollY();
        scrollBy(dx, dy);
    }

    void dispatchOnScrolled(int dx, int dy) {
        if (mScrollListener != null) mScrollListener.onScrolled(this, dx, dy);
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    void setScrollState(int state) {
        if (state == mScrollState) return;
        mScrollState = state;
        if (mScrollListener != null) mScrollListener.onScrollStateChanged(this, state);
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return mLayout != null && mLayout.canScrollVertically() && super.canScrollVertically(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return mLayout != null && mLayout.canScrollHorizontally() && super.canScrollHorizontally(direction);
    }

    // ---- measure / layout / draw ----

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        mLayout.onMeasure(this, widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout != null) mLayout.layoutChildren(this, r - l, b - t);
    }

    /**
     * Insets are recomputed from every decoration on each call, so invalidateItemDecorations has
     * nothing to mark dirty; the library caches them in each child's layout params until they are
     * invalidated.
     */
    Rect getItemDecorInsets(View child) {
        Rect insets = new Rect();
        Rect tmp = new Rect();
        for (ItemDecoration decor : mItemDecorations) {
            tmp.set(0, 0, 0, 0);
            decor.getItemOffsets(tmp, child, this, mState);
            insets.left += tmp.left;
            insets.top += tmp.top;
            insets.right += tmp.right;
            insets.bottom += tmp.bottom;
        }
        return insets;
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration decor : mItemDecorations) decor.onDrawOver(c, this, mState);
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decor : mItemDecorations) decor.onDraw(c, this, mState);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return mLayout != null ? mLayout.generateDefaultLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return mLayout != null ? mLayout.generateLayoutParams(p) : new LayoutParams(p);
    }

    // =====================================================================================

    public abstract static class Adapter<VH extends ViewHolder> {
        /** When a restored scroll state may be applied: always, once the adapter has items, or never. */
        public enum StateRestorationPolicy { ALLOW, PREVENT_WHEN_EMPTY, PREVENT }

        private StateRestorationPolicy mStateRestorationPolicy = StateRestorationPolicy.ALLOW;

        public void setStateRestorationPolicy(StateRestorationPolicy policy) {
            mStateRestorationPolicy = policy;
        }

        public final StateRestorationPolicy getStateRestorationPolicy() {
            return mStateRestorationPolicy;
        }

        private final AdapterDataObservable mObservable = new AdapterDataObservable();
        private boolean mHasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            if (hasObservers()) {
                throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
            }
            mHasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return mHasStableIds;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created.");
            }
            holder.mItemViewType = viewType;
            return holder;
        }

        @SuppressWarnings("unchecked")
        public final void bindViewHolder(ViewHolder holder, int position) {
            bindViewHolder(holder, position, Collections.emptyList());
        }

        @SuppressWarnings("unchecked")
        final void bindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            holder.mPosition = position;
            if (mHasStableIds) holder.mItemId = getItemId(position);
            holder.mBindingAdapter = this;
            onBindViewHolder((VH) holder, position, payloads);
        }

        public void onViewRecycled(VH holder) {
        }

        public boolean onFailedToRecycleView(VH holder) {
            return false;
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public final boolean hasObservers() {
            return mObservable.hasObservers();
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            mObservable.registerObserver(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservable.unregisterObserver(observer);
        }

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public final void notifyItemChanged(int position) {
            mObservable.notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            mObservable.notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            mObservable.notifyItemRangeChanged(positionStart, itemCount, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mObservable.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        public final void notifyItemInserted(int position) {
            mObservable.notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            mObservable.notifyItemMoved(fromPosition, toPosition);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            mObservable.notifyItemRangeInserted(positionStart, itemCount);
        }

        public final void notifyItemRemoved(int position) {
            mObservable.notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            mObservable.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    static class AdapterDataObservable {
        private final ArrayList<AdapterDataObserver> mObservers = new ArrayList<>();

        boolean hasObservers() {
            return !mObservers.isEmpty();
        }

        void registerObserver(AdapterDataObserver observer) {
            if (observer == null) throw new IllegalArgumentException("The observer is null.");
            if (mObservers.contains(observer)) {
                throw new IllegalStateException("Observer " + observer + " is already registered.");
            }
            mObservers.add(observer);
        }

        void unregisterObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        private List<AdapterDataObserver> reversed() {
            ArrayList<AdapterDataObserver> copy = new ArrayList<>(mObservers);
            Collections.reverse(copy);
            return copy;
        }

        void notifyChanged() {
            for (AdapterDataObserver o : reversed()) o.onChanged();
        }

        void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (AdapterDataObserver o : reversed()) o.onItemRangeChanged(positionStart, itemCount, payload);
        }

        void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver o : reversed()) o.onItemRangeInserted(positionStart, itemCount);
        }

        void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver o : reversed()) o.onItemRangeRemoved(positionStart, itemCount);
        }

        void notifyItemMoved(int fromPosition, int toPosition) {
            for (AdapterDataObserver o : reversed()) o.onItemRangeMoved(fromPosition, toPosition, 1);
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        long mItemId = NO_ID;
        int mItemViewType = INVALID_TYPE;
        RecyclerView mOwnerRecyclerView;
        Adapter<? extends ViewHolder> mBindingAdapter;
        private boolean mIsRecyclable = true;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        @Deprecated
        public final int getPosition() {
            return mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        @Deprecated
        public final int getAdapterPosition() {
            return getBindingAdapterPosition();
        }

        public final int getBindingAdapterPosition() {
            return mBindingAdapter == null ? NO_POSITION : mPosition;
        }

        public final int getAbsoluteAdapterPosition() {
            return mOwnerRecyclerView == null && mBindingAdapter == null ? NO_POSITION : mPosition;
        }

        public final Adapter<? extends ViewHolder> getBindingAdapter() {
            return mBindingAdapter;
        }

        public final long getItemId() {
            return mItemId;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        public final void setIsRecyclable(boolean recyclable) {
            mIsRecyclable = recyclable;
        }

        public final boolean isRecyclable() {
            return mIsRecyclable;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{" + Integer.toHexString(hashCode()) + " position=" + mPosition
                    + " id=" + mItemId + "}";
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        ViewHolder mViewHolder;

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

        public LayoutParams(LayoutParams source) {
            super((ViewGroup.LayoutParams) source);
        }

        public int getViewLayoutPosition() {
            return mViewHolder == null ? NO_POSITION : mViewHolder.getLayoutPosition();
        }

        public int getViewAdapterPosition() {
            return mViewHolder == null ? NO_POSITION : mViewHolder.getBindingAdapterPosition();
        }

        public int getAbsoluteAdapterPosition() {
            return mViewHolder == null ? NO_POSITION : mViewHolder.getAbsoluteAdapterPosition();
        }
    }

    public static class State {
        int mItemCount;
        /**
         * Nothing in this stub sets this field, so hasTargetScrollPosition always gives false; the
         * library sets it while a smooth scroller runs.
         */
        int mTargetPosition = NO_POSITION;

        public int getItemCount() {
            return mItemCount;
        }

        public int getTargetScrollPosition() {
            return mTargetPosition;
        }

        public boolean hasTargetScrollPosition() {
            return mTargetPosition != NO_POSITION;
        }

        /**
         * Always false here, as this stub runs no pre-layout pass; in the library both this and
         * willRunPredictiveAnimations can be true during animated updates.
         */
        public boolean isPreLayout() {
            return false;
        }

        public boolean willRunPredictiveAnimations() {
            return false;
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class ItemAnimator {
        public static class ItemHolderInfo {
            public int left;
            public int top;
            public int right;
            public int bottom;
            public int changeFlags;

            public ItemHolderInfo setFrom(ViewHolder holder) {
                View view = holder.itemView;
                left = view.getLeft();
                top = view.getTop();
                right = view.getRight();
                bottom = view.getBottom();
                return this;
            }
        }

        private long mChangeDuration = 250;

        public long getChangeDuration() {
            return mChangeDuration;
        }

        public void setChangeDuration(long changeDuration) {
            mChangeDuration = changeDuration;
        }

        /**
         * Fixed false here, since this stub runs no item animations; in the library this method is
         * abstract and each animator reports its own state.
         */
        public boolean isRunning() {
            return false;
        }

        public void endAnimations() {
        }
    }

    public abstract static class SmoothScroller {
        private int mTargetPosition = NO_POSITION;
        private RecyclerView mRecyclerView;
        private LayoutManager mLayoutManager;
        private boolean mRunning;

        public void setTargetPosition(int targetPosition) {
            mTargetPosition = targetPosition;
        }

        public int getTargetPosition() {
            return mTargetPosition;
        }

        public LayoutManager getLayoutManager() {
            return mLayoutManager;
        }

        public boolean isRunning() {
            return mRunning;
        }

        public int getChildCount() {
            return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
        }

        /**
         * The whole scroll happens inside this one call: the state goes to SETTLING and straight
         * back to IDLE, and onStart and onStop run back to back; the library moves toward the
         * target over later frames.
         */
        void start(RecyclerView recyclerView, LayoutManager layoutManager) {
            mRecyclerView = recyclerView;
            mLayoutManager = layoutManager;
            if (mTargetPosition == NO_POSITION) throw new IllegalArgumentException("Invalid target position");
            mRunning = true;
            onStart();
            recyclerView.setScrollState(SCROLL_STATE_SETTLING);
            layoutManager.scrollToPositionWithOffsetInt(mTargetPosition, 0);
            stop();
        }

        protected final void stop() {
            if (!mRunning) return;
            mRunning = false;
            onStop();
            if (mRecyclerView != null) mRecyclerView.setScrollState(SCROLL_STATE_IDLE);
        }

        protected void onStart() {
        }

        protected void onStop() {
        }
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;
        int mPendingPosition = NO_POSITION;

        /** Throws when called while the list computes a layout or scrolls. */
        public void assertNotInLayoutOrScroll(String message) {
            // Never throws in this stub, because isComputingLayout always gives false.
            if (mRecyclerView != null && mRecyclerView.isComputingLayout()) throw new IllegalStateException(message);
        }

        public abstract LayoutParams generateDefaultLayoutParams();

        public boolean checkLayoutParams(LayoutParams lp) {
            return lp != null;
        }

        public LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
            if (lp instanceof LayoutParams) return new LayoutParams((LayoutParams) lp);
            if (lp instanceof ViewGroup.MarginLayoutParams) return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
            return new LayoutParams(lp);
        }

        public LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
            return new LayoutParams(c, attrs);
        }

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        public void requestLayout() {
            if (mRecyclerView != null) mRecyclerView.requestLayout();
        }

        public int getChildCount() {
            return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return mRecyclerView == null ? null : mRecyclerView.getChildAt(index);
        }

        public int getItemCount() {
            Adapter a = mRecyclerView == null ? null : mRecyclerView.getAdapter();
            return a == null ? 0 : a.getItemCount();
        }

        public int getPosition(View view) {
            return ((LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        }

        public View findViewByPosition(int position) {
            if (mRecyclerView == null) return null;
            ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        }

        public int getWidth() {
            return mRecyclerView == null ? 0 : mRecyclerView.getWidth();
        }

        public int getHeight() {
            return mRecyclerView == null ? 0 : mRecyclerView.getHeight();
        }

        public int getPaddingLeft() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingLeft();
        }

        public int getPaddingTop() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingTop();
        }

        public int getPaddingRight() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingRight();
        }

        public int getPaddingBottom() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingBottom();
        }

        public int getPaddingStart() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingStart();
        }

        public int getPaddingEnd() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingEnd();
        }

        public int getLayoutDirection() {
            return mRecyclerView == null ? View.LAYOUT_DIRECTION_LTR : mRecyclerView.getLayoutDirection();
        }

        public boolean isAttachedToWindow() {
            return mRecyclerView != null && mRecyclerView.isAttachedToWindow();
        }

        /**
         * This default scrolls to the child, while the library's default LayoutManager does
         * nothing and leaves scrolling to subclasses.
         */
        public void scrollToPosition(int position) {
            scrollToPositionWithOffsetInt(position, 0);
        }

        void scrollToPositionWithOffsetInt(int position, int offset) {
            mPendingPosition = position;
            if (mRecyclerView != null) mRecyclerView.scrollToChild(position, offset);
        }

        /**
         * This default jumps to the position; the library's default only logs an error saying
         * smooth scrolling must be overridden.
         */
        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            scrollToPosition(position);
        }

        public void startSmoothScroll(SmoothScroller smoothScroller) {
            if (mRecyclerView != null) smoothScroller.start(mRecyclerView, this);
        }

        /** Number of items laid out side by side across the scrolling direction. */
        int spanCountForLayout() {
            return 1;
        }

        boolean isHorizontal() {
            return canScrollHorizontally();
        }

        boolean isFullSpan(View child) {
            return false;
        }

        /**
         * Every child is measured, including those beyond the list's bounds, and the content size
         * is the sum over all items, while the library lays out only the items that fit.
         */
        void onMeasure(RecyclerView rv, int widthSpec, int heightSpec) {
            int widthMode = MeasureSpec.getMode(widthSpec);
            int heightMode = MeasureSpec.getMode(heightSpec);
            int width = MeasureSpec.getSize(widthSpec);
            int height = MeasureSpec.getSize(heightSpec);
            int spans = Math.max(1, spanCountForLayout());
            boolean horizontal = isHorizontal();
            int cross = horizontal ? height - rv.getPaddingTop() - rv.getPaddingBottom()
                    : width - rv.getPaddingLeft() - rv.getPaddingRight();
            int crossMode = horizontal ? heightMode : widthMode;
            int main = 0;
            int maxCross = 0;
            int lineMain = 0;
            int column = 0;
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                if (child.getVisibility() == View.GONE) continue;
                Rect insets = rv.getItemDecorInsets(child);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                boolean full = isFullSpan(child) || spans == 1;
                int slot = full || crossMode == MeasureSpec.UNSPECIFIED ? cross : cross / spans;
                int childCrossSpec;
                int childMainSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int crossSize = horizontal ? lp.height : lp.width;
                int crossUsed = horizontal ? lp.topMargin + lp.bottomMargin + insets.top + insets.bottom
                        : lp.leftMargin + lp.rightMargin + insets.left + insets.right;
                if (crossMode == MeasureSpec.UNSPECIFIED) {
                    childCrossSpec = crossSize >= 0 ? MeasureSpec.makeMeasureSpec(crossSize, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                } else if (crossSize >= 0) {
                    childCrossSpec = MeasureSpec.makeMeasureSpec(crossSize, MeasureSpec.EXACTLY);
                } else if (crossSize == ViewGroup.LayoutParams.MATCH_PARENT) {
                    childCrossSpec = MeasureSpec.makeMeasureSpec(Math.max(0, slot - crossUsed), MeasureSpec.EXACTLY);
                } else {
                    childCrossSpec = MeasureSpec.makeMeasureSpec(Math.max(0, slot - crossUsed), MeasureSpec.AT_MOST);
                }
                int mainSize = horizontal ? lp.width : lp.height;
                int mainMode = horizontal ? widthMode : heightMode;
                if (mainSize >= 0) {
                    childMainSpec = MeasureSpec.makeMeasureSpec(mainSize, MeasureSpec.EXACTLY);
                } else if (mainSize == ViewGroup.LayoutParams.MATCH_PARENT && mainMode != MeasureSpec.UNSPECIFIED) {
                    // A match_parent item along the scroll takes the list's size, as a pager's pages do.
                    int mainUsed = horizontal ? rv.getPaddingLeft() + rv.getPaddingRight() + lp.leftMargin + lp.rightMargin
                            : rv.getPaddingTop() + rv.getPaddingBottom() + lp.topMargin + lp.bottomMargin;
                    childMainSpec = MeasureSpec.makeMeasureSpec(Math.max(0, (horizontal ? width : height) - mainUsed), mainMode);
                }
                if (horizontal) child.measure(childMainSpec, childCrossSpec);
                else child.measure(childCrossSpec, childMainSpec);
                int childMain = horizontal
                        ? child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + insets.left + insets.right
                        : child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + insets.top + insets.bottom;
                int childCross = (horizontal ? child.getMeasuredHeight() : child.getMeasuredWidth()) + crossUsed;
                maxCross = Math.max(maxCross, full ? childCross : childCross * spans);
                if (full) {
                    if (column > 0) { main += lineMain; lineMain = 0; column = 0; }
                    main += childMain;
                } else {
                    lineMain = Math.max(lineMain, childMain);
                    column++;
                    if (column == spans) { main += lineMain; lineMain = 0; column = 0; }
                }
            }
            main += lineMain;
            int contentW = horizontal ? main : maxCross;
            int contentH = horizontal ? maxCross : main;
            contentW += rv.getPaddingLeft() + rv.getPaddingRight();
            contentH += rv.getPaddingTop() + rv.getPaddingBottom();
            int w = widthMode == MeasureSpec.EXACTLY ? width
                    : widthMode == MeasureSpec.AT_MOST ? Math.min(width, contentW) : contentW;
            int h = heightMode == MeasureSpec.EXACTLY ? height
                    : heightMode == MeasureSpec.AT_MOST ? Math.min(height, contentH) : contentH;
            rv.setMeasuredDimension(w, h);
        }

        /**
         * Places every child in adapter order along the scroll axis, starting at the padding, with
         * grid items in equal cross-axis slots; for example, a cross size of 300 with 3 spans puts
         * the columns at 0, 100 and 200 past the padding, while the library places only visible
         * children.
         */
        void layoutChildren(RecyclerView rv, int width, int height) {
            int spans = Math.max(1, spanCountForLayout());
            boolean horizontal = isHorizontal();
            int cross = horizontal ? height - rv.getPaddingTop() - rv.getPaddingBottom()
                    : width - rv.getPaddingLeft() - rv.getPaddingRight();
            int slot = cross / spans;
            int main = horizontal ? rv.getPaddingLeft() : rv.getPaddingTop();
            int lineMain = 0;
            int column = 0;
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                if (child.getVisibility() == View.GONE) continue;
                Rect insets = rv.getItemDecorInsets(child);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                boolean full = isFullSpan(child) || spans == 1;
                if (full && column > 0) { main += lineMain; lineMain = 0; column = 0; }
                int crossStart = (horizontal ? rv.getPaddingTop() : rv.getPaddingLeft()) + (full ? 0 : column * slot);
                int cw = child.getMeasuredWidth();
                int ch = child.getMeasuredHeight();
                int left;
                int top;
                if (horizontal) {
                    left = main + lp.leftMargin + insets.left;
                    top = crossStart + lp.topMargin + insets.top;
                } else {
                    left = crossStart + lp.leftMargin + insets.left;
                    top = main + lp.topMargin + insets.top;
                }
                child.layout(left, top, left + cw, top + ch);
                int childMain = horizontal
                        ? cw + lp.leftMargin + lp.rightMargin + insets.left + insets.right
                        : ch + lp.topMargin + lp.bottomMargin + insets.top + insets.bottom;
                if (full) {
                    main += childMain;
                } else {
                    lineMain = Math.max(lineMain, childMain);
                    column++;
                    if (column == spans) { main += lineMain; lineMain = 0; column = 0; }
                }
            }
            if (mPendingPosition != NO_POSITION) {
                int pending = mPendingPosition;
                mPendingPosition = NO_POSITION;
                rv.scrollToChild(pending, 0);
            }
        }

        /** The layout's scroll state to keep while its list is rebound (none by default, as in the library). */
        public android.os.Parcelable onSaveInstanceState() {
            return null;
        }

        /** Restores a state onSaveInstanceState gave (nothing to restore by default). */
        public void onRestoreInstanceState(android.os.Parcelable state) {
        }

        /** The child's bounds with its item decoration insets and its margins, in the list's coordinates. */
        public void getDecoratedBoundsWithMargins(View view, Rect outBounds) {
            Rect insets = mRecyclerView != null ? mRecyclerView.getItemDecorInsets(view) : new Rect();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            ViewGroup.MarginLayoutParams lp = params instanceof ViewGroup.MarginLayoutParams
                    ? (ViewGroup.MarginLayoutParams) params : new ViewGroup.MarginLayoutParams(0, 0);
            outBounds.set(view.getLeft() - insets.left - lp.leftMargin,
                    view.getTop() - insets.top - lp.topMargin,
                    view.getRight() + insets.right + lp.rightMargin,
                    view.getBottom() + insets.bottom + lp.bottomMargin);
        }
    }
}
