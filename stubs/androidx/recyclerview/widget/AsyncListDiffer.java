// Stand-in for androidx.recyclerview:recyclerview's AsyncListDiffer. The diff runs at once on the
// calling thread (lists here are small), then the update is dispatched and listeners are told.
package androidx.recyclerview.widget;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AsyncListDiffer<T> {
    public interface ListListener<T> {
        void onCurrentListChanged(List<T> previousList, List<T> currentList);
    }

    private final ListUpdateCallback mUpdateCallback;
    final AsyncDifferConfig<T> mConfig;
    private List<T> mList;
    private List<T> mReadOnlyList = Collections.emptyList();
    private final List<ListListener<T>> mListeners = new CopyOnWriteArrayList<>();

    public AsyncListDiffer(RecyclerView.Adapter adapter, DiffUtil.ItemCallback<T> diffCallback) {
        this(new AdapterListUpdateCallback(adapter), new AsyncDifferConfig.Builder<T>(diffCallback).build());
    }

    public AsyncListDiffer(ListUpdateCallback listUpdateCallback, AsyncDifferConfig<T> config) {
        mUpdateCallback = listUpdateCallback;
        mConfig = config;
    }

    public List<T> getCurrentList() {
        return mReadOnlyList;
    }

    public void submitList(List<T> newList) {
        submitList(newList, null);
    }

    public void submitList(final List<T> newList, Runnable commitCallback) {
        if (newList == mList) {
            if (commitCallback != null) commitCallback.run();
            return;
        }
        final List<T> previousList = mReadOnlyList;
        if (newList == null) {
            int countRemoved = mList == null ? 0 : mList.size();
            mList = null;
            mReadOnlyList = Collections.emptyList();
            if (countRemoved > 0) mUpdateCallback.onRemoved(0, countRemoved);
            onCurrentListChanged(previousList, commitCallback);
            return;
        }
        if (mList == null) {
            mList = newList;
            mReadOnlyList = Collections.unmodifiableList(newList);
            if (!newList.isEmpty()) mUpdateCallback.onInserted(0, newList.size());
            onCurrentListChanged(previousList, commitCallback);
            return;
        }
        final List<T> oldList = mList;
        final DiffUtil.ItemCallback<T> items = mConfig.getDiffCallback();
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override public int getOldListSize() { return oldList.size(); }
            @Override public int getNewListSize() { return newList.size(); }
            @Override public boolean areItemsTheSame(int o, int n) {
                T a = oldList.get(o);
                T b = newList.get(n);
                if (a != null && b != null) return items.areItemsTheSame(a, b);
                return a == null && b == null;
            }
            // An item that is null on one side only gives false here, and getChangePayload gives
            // null. The library throws AssertionError in both cases.
            @Override public boolean areContentsTheSame(int o, int n) {
                T a = oldList.get(o);
                T b = newList.get(n);
                if (a != null && b != null) return items.areContentsTheSame(a, b);
                return a == null && b == null;
            }
            @Override public Object getChangePayload(int o, int n) {
                T a = oldList.get(o);
                T b = newList.get(n);
                return a != null && b != null ? items.getChangePayload(a, b) : null;
            }
        });
        // The new list is installed and the commit callback runs before submitList returns. In the
        // library this happens later on the main thread, and a newer submitList made before then
        // drops this result.
        mList = newList;
        mReadOnlyList = Collections.unmodifiableList(newList);
        result.dispatchUpdatesTo(mUpdateCallback);
        onCurrentListChanged(previousList, commitCallback);
    }

    private void onCurrentListChanged(List<T> previousList, Runnable commitCallback) {
        for (ListListener<T> listener : mListeners) {
            listener.onCurrentListChanged(previousList, mReadOnlyList);
        }
        if (commitCallback != null) commitCallback.run();
    }

    public void addListListener(ListListener<T> listener) {
        mListeners.add(listener);
    }

    public void removeListListener(ListListener<T> listener) {
        mListeners.remove(listener);
    }
}
