// Stand-in for androidx.recyclerview:recyclerview's DiffUtil: an edit script from the longest common
// subsequence of "same item" pairs, dispatched as removals, insertions and changes.
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.List;

public class DiffUtil {
    private DiffUtil() {
    }

    public static DiffResult calculateDiff(Callback cb) {
        return calculateDiff(cb, true);
    }

    /**
     * detectMoves is ignored and onMoved is never dispatched. For old [A,B] and new [B,A], only
     * one pair matches, so the other item is reported as a removal plus an insertion, while the
     * library can report a move.
     */
    public static DiffResult calculateDiff(Callback cb, boolean detectMoves) {
        int oldSize = cb.getOldListSize();
        int newSize = cb.getNewListSize();
        int[][] lcs = new int[oldSize + 1][newSize + 1];
        for (int i = oldSize - 1; i >= 0; i--) {
            for (int j = newSize - 1; j >= 0; j--) {
                lcs[i][j] = cb.areItemsTheSame(i, j) ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
            }
        }
        // matched pairs (old index, new index) in increasing order
        List<int[]> matches = new ArrayList<>();
        int i = 0;
        int j = 0;
        while (i < oldSize && j < newSize) {
            if (cb.areItemsTheSame(i, j) && lcs[i][j] == lcs[i + 1][j + 1] + 1) {
                matches.add(new int[]{i, j});
                i++;
                j++;
            } else if (lcs[i + 1][j] >= lcs[i][j + 1]) {
                i++;
            } else {
                j++;
            }
        }
        return new DiffResult(cb, matches, oldSize, newSize);
    }

    public abstract static class Callback {
        public abstract int getOldListSize();

        public abstract int getNewListSize();

        public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

        public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);

        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return null;
        }
    }

    public abstract static class ItemCallback<T> {
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        public abstract boolean areContentsTheSame(T oldItem, T newItem);

        public Object getChangePayload(T oldItem, T newItem) {
            return null;
        }
    }

    public static class DiffResult {
        public static final int NO_POSITION = -1;
        private final Callback mCallback;
        private final List<int[]> mMatches;
        private final int mOldSize;
        private final int mNewSize;

        DiffResult(Callback callback, List<int[]> matches, int oldSize, int newSize) {
            mCallback = callback;
            mMatches = matches;
            mOldSize = oldSize;
            mNewSize = newSize;
        }

        /**
         * A position out of range gives NO_POSITION here, while the library throws
         * IndexOutOfBoundsException. A moved item also gives NO_POSITION here, since moves are
         * never matched.
         */
        public int convertOldPositionToNew(int oldListPosition) {
            for (int[] m : mMatches) if (m[0] == oldListPosition) return m[1];
            return NO_POSITION;
        }

        public int convertNewPositionToOld(int newListPosition) {
            for (int[] m : mMatches) if (m[1] == newListPosition) return m[0];
            return NO_POSITION;
        }

        public void dispatchUpdatesTo(RecyclerView.Adapter adapter) {
            dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
        }

        /**
         * Walks the matches from the end so that earlier positions stay valid: the unmatched old
         * items between two matches are removed, the unmatched new items inserted, and matched
         * items whose contents differ are reported changed.
         */
        public void dispatchUpdatesTo(ListUpdateCallback updateCallback) {
            int oldEnd = mOldSize;
            int newEnd = mNewSize;
            for (int k = mMatches.size(); k >= 0; k--) {
                int oldStart = k == 0 ? 0 : mMatches.get(k - 1)[0] + 1;
                int newStart = k == 0 ? 0 : mMatches.get(k - 1)[1] + 1;
                int removed = oldEnd - oldStart;
                int inserted = newEnd - newStart;
                if (removed > 0) updateCallback.onRemoved(oldStart, removed);
                if (inserted > 0) updateCallback.onInserted(oldStart, inserted);
                if (k > 0) {
                    int[] m = mMatches.get(k - 1);
                    if (!mCallback.areContentsTheSame(m[0], m[1])) {
                        updateCallback.onChanged(m[0], 1, mCallback.getChangePayload(m[0], m[1]));
                    }
                    oldEnd = m[0];
                    newEnd = m[1];
                }
            }
        }
    }
}
