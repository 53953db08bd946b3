// Stand-in for androidx.viewpager2:viewpager2's FragmentStateAdapter: one fragment per page, kept by
// item id, added to the host's fragment manager (without a container) and its view moved into the
// page's container; fragments whose items are gone are removed when the data changes.
package androidx.viewpager2.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.M_2;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps one fragment per item id in memory, adds it to the fragment manager and moves its view
 * into the page's container, and removes fragments whose ids leave the adapter. Unlike the
 * library, it saves and restores no fragment state, sets no max lifecycle on off-screen pages, and
 * only stores the lifecycle without observing it.
 */
public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {
    final Lifecycle mLifecycle;
    final M_2 mFragmentManager;
    final Map<Long, Fragment> mFragments = new LinkedHashMap<>();
    final Map<Long, FragmentViewHolder> mHolders = new LinkedHashMap<>();

    public FragmentStateAdapter(FragmentActivity fragmentActivity) {
        this(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
    }

    public FragmentStateAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager(), fragment.getLifecycle());
    }

    public FragmentStateAdapter(M_2 fragmentManager, Lifecycle lifecycle) {
        mFragmentManager = fragmentManager;
        mLifecycle = lifecycle;
        super.setHasStableIds(true);
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { gcFragments(); }
            @Override public void onItemRangeInserted(int positionStart, int itemCount) { gcFragments(); }
            @Override public void onItemRangeRemoved(int positionStart, int itemCount) { gcFragments(); }
            @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) { gcFragments(); }
        });
        mFragmentManager.registerFragmentLifecycleCallbacks(new M_2.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(M_2 fm, Fragment f, View v, Bundle savedInstanceState) {
                for (Map.Entry<Long, Fragment> entry : mFragments.entrySet()) {
                    if (entry.getValue() == f) {
                        FragmentViewHolder holder = mHolders.get(entry.getKey());
                        if (holder != null) addViewToContainer(v, holder.getContainer());
                    }
                }
            }
        }, false);
    }

    public abstract Fragment createFragment(int position);

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return FragmentViewHolder.create(parent);
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        long itemId = getItemId(position);
        mHolders.put(itemId, holder);
        if (!mFragments.containsKey(itemId)) {
            mFragments.put(itemId, createFragment(position));
        }
    }

    @Override
    public final void onViewAttachedToWindow(FragmentViewHolder holder) {
        // The page is placed in the layout pass after the data change (RecyclerView here binds at
        // once), so a submitted list's commit callback runs before its pages start, as on a device.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            placeFragmentInViewHolder(holder);
            gcFragments();
        });
    }

    @Override
    public final void onViewRecycled(FragmentViewHolder holder) {
        // The library removes the bound item's fragment when its page is recycled; this only
        // empties the container and forgets the holder, so the fragment stays added until
        // gcFragments drops its id.
        holder.getContainer().removeAllViews();
        mHolders.values().remove(holder);
    }

    void placeFragmentInViewHolder(FragmentViewHolder holder) {
        long itemId = holder.getItemId();
        Fragment fragment = mFragments.get(itemId);
        if (fragment == null) return;
        FrameLayout container = holder.getContainer();
        View view = fragment.getView();
        if (fragment.isAdded()) {
            if (view != null) addViewToContainer(view, container);
            return;
        }
        if (mFragmentManager.isStateSaved() || mFragmentManager.isDestroyed()) return;
        mFragmentManager.beginTransaction().add(fragment, "f" + itemId).commitNow();
        view = fragment.getView();
        if (view != null) addViewToContainer(view, container);
    }

    void addViewToContainer(View v, FrameLayout container) {
        if (container.getChildCount() > 1) throw new IllegalStateException("Design assumption violated.");
        if (v.getParent() == container) return;
        if (container.getChildCount() > 0) container.removeAllViews();
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(v);
        container.addView(v);
    }

    /** Removes the fragments of items that are no longer in the adapter. */
    void gcFragments() {
        for (Long itemId : new ArrayList<>(mFragments.keySet())) {
            if (containsItem(itemId)) continue;
            Fragment fragment = mFragments.remove(itemId);
            mHolders.remove(itemId);
            if (fragment != null && fragment.isAdded() && !mFragmentManager.isStateSaved()
                    && !mFragmentManager.isDestroyed()) {
                mFragmentManager.beginTransaction().remove(fragment).commitNow();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean containsItem(long itemId) {
        return itemId >= 0 && itemId < getItemCount();
    }

    @Override
    public final void setHasStableIds(boolean hasStableIds) {
        throw new UnsupportedOperationException("Stable Ids are required for the adapter to function properly, and the adapter takes care of setting the flag.");
    }
}
