// Stand-in for androidx.fragment.app.FragmentTransaction: a list of add/replace/remove/show/hide/
// attach/detach operations, run by the FragmentManager (M_2) on commit, optionally kept on its back stack.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;

public abstract class FragmentTransaction {
    static final int OP_ADD = 1, OP_REPLACE = 2, OP_REMOVE = 3, OP_HIDE = 4, OP_SHOW = 5, OP_DETACH = 6,
            OP_ATTACH = 7, OP_SET_PRIMARY_NAV = 8, OP_UNSET_PRIMARY_NAV = 9;

    public static final int TRANSIT_NONE = 0;
    public static final int TRANSIT_FRAGMENT_OPEN = 4097;
    public static final int TRANSIT_FRAGMENT_CLOSE = 8194;
    public static final int TRANSIT_FRAGMENT_FADE = 4099;

    static final class Op {
        final int cmd;
        final Fragment fragment;
        Op(int cmd, Fragment fragment) { this.cmd = cmd; this.fragment = fragment; }
    }

    final ArrayList<Op> mOps = new ArrayList<>();
    boolean mAddToBackStack;
    String mName;
    boolean mReorderingAllowed;
    ArrayList<Runnable> mCommitRunnables;

    FragmentTransaction() {}

    public FragmentTransaction add(Fragment fragment, String tag) { doAddOp(0, null, fragment, tag, OP_ADD); return this; }
    public final FragmentTransaction add(Class<? extends Fragment> cls, Bundle args, String tag) { return add(create(cls, args), tag); }
    public FragmentTransaction add(int containerViewId, Fragment fragment) { doAddOp(containerViewId, null, fragment, null, OP_ADD); return this; }
    public final FragmentTransaction add(int containerViewId, Class<? extends Fragment> cls, Bundle args) { return add(containerViewId, create(cls, args)); }
    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) { doAddOp(containerViewId, null, fragment, tag, OP_ADD); return this; }
    public final FragmentTransaction add(int containerViewId, Class<? extends Fragment> cls, Bundle args, String tag) { return add(containerViewId, create(cls, args), tag); }

    FragmentTransaction add(ViewGroup container, Fragment fragment, String tag) {
        fragment.mContainer = container;
        fragment.mInLayout = true;
        doAddOp(container.getId(), container, fragment, tag, OP_ADD);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) { return replace(containerViewId, fragment, null); }
    public final FragmentTransaction replace(int containerViewId, Class<? extends Fragment> cls, Bundle args) { return replace(containerViewId, create(cls, args), null); }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        if (containerViewId == 0) throw new IllegalArgumentException("Must use non-zero containerViewId");
        doAddOp(containerViewId, null, fragment, tag, OP_REPLACE);
        return this;
    }

    public final FragmentTransaction replace(int containerViewId, Class<? extends Fragment> cls, Bundle args, String tag) { return replace(containerViewId, create(cls, args), tag); }

    public FragmentTransaction remove(Fragment fragment) { mOps.add(new Op(OP_REMOVE, fragment)); return this; }
    public FragmentTransaction hide(Fragment fragment) { mOps.add(new Op(OP_HIDE, fragment)); return this; }
    public FragmentTransaction show(Fragment fragment) { mOps.add(new Op(OP_SHOW, fragment)); return this; }
    public FragmentTransaction detach(Fragment fragment) { mOps.add(new Op(OP_DETACH, fragment)); return this; }
    public FragmentTransaction attach(Fragment fragment) { mOps.add(new Op(OP_ATTACH, fragment)); return this; }

    public FragmentTransaction setPrimaryNavigationFragment(Fragment fragment) {
        mOps.add(new Op(fragment == null ? OP_UNSET_PRIMARY_NAV : OP_SET_PRIMARY_NAV, fragment));
        return this;
    }

    /**
     * The state is ignored and no op is recorded, unlike AndroidX, where this adds an op that caps
     * the fragment's lifecycle at that state.
     */
    public FragmentTransaction setMaxLifecycle(Fragment fragment, androidx.lifecycle.Lifecycle.State state) { return this; }
    public boolean isEmpty() { return mOps.isEmpty(); }

    /**
     * This and the four setters below drop their arguments, so no animation, shared element or
     * transition is recorded, unlike AndroidX, which stores them on the transaction.
     */
    public FragmentTransaction setCustomAnimations(int enter, int exit) { return this; }
    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) { return this; }
    public FragmentTransaction addSharedElement(View sharedElement, String name) { return this; }
    public FragmentTransaction setTransition(int transit) { return this; }
    public FragmentTransaction setTransitionStyle(int styleRes) { return this; }

    public FragmentTransaction addToBackStack(String name) {
        mAddToBackStack = true;
        mName = name;
        return this;
    }

    /**
     * disallowAddToBackStack does nothing here and this stays true, so a later addToBackStack
     * still works; in AndroidX it clears the flag, after which addToBackStack throws.
     */
    public boolean isAddToBackStackAllowed() { return true; }
    public FragmentTransaction disallowAddToBackStack() { return this; }
    public FragmentTransaction setReorderingAllowed(boolean reorderingAllowed) { mReorderingAllowed = reorderingAllowed; return this; }
    @Deprecated public FragmentTransaction setAllowOptimization(boolean allow) { return setReorderingAllowed(allow); }

    /**
     * Unlike AndroidX, this does not also disallow adding the transaction to the back stack.
     */
    public FragmentTransaction runOnCommit(Runnable runnable) {
        if (mCommitRunnables == null) mCommitRunnables = new ArrayList<>();
        mCommitRunnables.add(runnable);
        return this;
    }

    public abstract int commit();
    public abstract int commitAllowingStateLoss();
    public abstract void commitNow();
    public abstract void commitNowAllowingStateLoss();

    private Fragment create(Class<? extends Fragment> cls, Bundle args) {
        try {
            Fragment f = cls.getDeclaredConstructor().newInstance();
            if (args != null) f.setArguments(args);
            return f;
        } catch (ReflectiveOperationException e) {
            throw new Fragment.InstantiationException("Unable to instantiate fragment " + cls.getName(), e);
        }
    }

    void doAddOp(int containerViewId, ViewGroup container, Fragment fragment, String tag, int opcmd) {
        if (tag != null) {
            if (fragment.mTag != null && !tag.equals(fragment.mTag)) {
                throw new IllegalStateException("Can't change tag of fragment " + fragment + ": was " + fragment.mTag + " now " + tag);
            }
            fragment.mTag = tag;
        }
        if (containerViewId != 0) {
            if (fragment.mFragmentId != 0 && fragment.mFragmentId != containerViewId) {
                throw new IllegalStateException("Can't change container ID of fragment " + fragment + ": was " + fragment.mFragmentId + " now " + containerViewId);
            }
            fragment.mContainerId = fragment.mFragmentId = containerViewId;
        }
        mOps.add(new Op(opcmd, fragment));
    }
}
