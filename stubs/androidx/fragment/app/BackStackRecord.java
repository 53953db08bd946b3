// Stand-in for androidx.fragment.app.BackStackRecord: a committed transaction, and what popping it undoes.
package androidx.fragment.app;

import java.util.ArrayList;

final class BackStackRecord extends FragmentTransaction implements M_2.BackStackEntry {
    final M_2 mManager;
    boolean mCommitted;
    int mIndex = -1;
    /** For each op, the fragments a replace removed (so that popping puts them back). */
    final ArrayList<ArrayList<Fragment>> mReplaced = new ArrayList<>();
    Fragment mOldPrimaryNav;

    BackStackRecord(M_2 manager) { mManager = manager; }

    @Override public int commit() { return commitInternal(false); }
    @Override public int commitAllowingStateLoss() { return commitInternal(true); }

    @Override public void commitNow() {
        mCommitted = true;
        mManager.execSingleAction(this);
    }

    @Override public void commitNowAllowingStateLoss() { commitNow(); }

    private int commitInternal(boolean allowStateLoss) {
        if (mCommitted) throw new IllegalStateException("commit already called");
        mCommitted = true;
        mIndex = mAddToBackStack ? mManager.allocBackStackIndex() : -1;
        mManager.enqueueAction(this);
        return mIndex;
    }

    @Override public int getId() { return mIndex; }
    @Override public String getName() { return mName; }
}
