// Stand-in for androidx.fragment.app.Fragment: a LifecycleOwner, ViewModelStoreOwner and
// SavedStateRegistryOwner run through its lifecycle (onAttach .. onDetach) by the FragmentManager
// (M_2) that holds it, with arguments, a child manager, a view lifecycle owner, activity results and
// an options menu.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import java.util.ArrayList;
import java.util.UUID;

public class Fragment implements ComponentCallbacks, View.OnCreateContextMenuListener, LifecycleOwner,
        ViewModelStoreOwner, HasDefaultViewModelProviderFactory, SavedStateRegistryOwner, ActivityResultCaller {

    static final int INITIALIZING = -1;
    static final int ATTACHED = 0;
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int ACTIVITY_CREATED = 4;
    static final int STARTED = 5;
    static final int RESUMED = 7;

    int mState = INITIALIZING;
    String mWho = UUID.randomUUID().toString();
    Bundle mArguments;
    Bundle mSavedFragmentState;
    H_2<?> mHost;
    M_2 mFragmentManager;
    M_2 mChildFragmentManager = new M_2();
    Fragment mParentFragment;
    int mFragmentId;
    int mContainerId;
    String mTag;
    boolean mAdded;
    boolean mRemoving;
    boolean mFromLayout;
    boolean mInLayout;
    boolean mHidden;
    boolean mDetached;
    boolean mHasMenu;
    boolean mMenuVisible = true;
    boolean mRetainInstance;
    boolean mCalled;
    int mBackStackNesting;
    ViewGroup mContainer;
    View mView;
    Fragment mTarget;
    int mTargetRequestCode;
    LayoutInflater mLayoutInflater;
    Object mEnterTransition, mExitTransition, mReenterTransition, mReturnTransition,
            mSharedElementEnterTransition, mSharedElementReturnTransition;

    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    private final SavedStateRegistryController mSavedStateRegistryController = SavedStateRegistryController.create(this);
    private ViewModelStore mViewModelStore;
    private ViewModelProvider.Factory mDefaultFactory;
    FragmentViewLifecycleOwner mViewLifecycleOwner;
    private final c0_2<LifecycleOwner> mViewLifecycleOwnerLiveData = new c0_2<>();
    private final ArrayList<Runnable> mOnAttachListeners = new ArrayList<>();
    private int mNextResultKey;

    public Fragment() {}

    public Fragment(int contentLayoutId) {
        mContentLayoutId = contentLayoutId;
    }

    private int mContentLayoutId;

    // --- identity and arguments ---

    public static Fragment instantiate(Context context, String fname) { return instantiate(context, fname, null); }

    public static Fragment instantiate(Context context, String fname, Bundle args) {
        try {
            Fragment f = (Fragment) Class.forName(fname, true, context.getClassLoader()).getDeclaredConstructor().newInstance();
            if (args != null) {
                args.setClassLoader(f.getClass().getClassLoader());
                f.setArguments(args);
            }
            return f;
        } catch (ReflectiveOperationException e) {
            // AndroidX wraps a failed reflective creation in Fragment.InstantiationException; this
            // stub throws IllegalStateException instead, so the nested InstantiationException
            // class is never raised here.
            throw new IllegalStateException("Unable to instantiate fragment " + fname, e);
        }
    }

    public void setArguments(Bundle args) { mArguments = args; }
    public final Bundle getArguments() { return mArguments; }

    public final Bundle requireArguments() {
        if (mArguments == null) throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        return mArguments;
    }

    public final int getId() { return mFragmentId; }
    public final String getTag() { return mTag; }

    // --- host and context ---

    public Context getContext() { return mHost == null ? null : mHost.getContext(); }

    public final Context requireContext() {
        Context c = getContext();
        if (c == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return c;
    }

    public final FragmentActivity getActivity() { return mHost == null ? null : (FragmentActivity) mHost.getActivity(); }

    public final FragmentActivity requireActivity() {
        FragmentActivity a = getActivity();
        if (a == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return a;
    }

    public final Object getHost() { return mHost == null ? null : mHost.onGetHost(); }

    public final Object requireHost() {
        Object h = getHost();
        if (h == null) throw new IllegalStateException("Fragment " + this + " not attached to a host.");
        return h;
    }

    public final Resources getResources() { return requireContext().getResources(); }
    public final CharSequence getText(int resId) { return getResources().getText(resId); }
    public final String getString(int resId) { return getResources().getString(resId); }
    public final String getString(int resId, Object... formatArgs) { return getResources().getString(resId, formatArgs); }

    public final M_2 getParentFragmentManager() {
        if (mFragmentManager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return mFragmentManager;
    }

    @Deprecated
    public final M_2 getFragmentManager() { return mFragmentManager; }

    @Deprecated
    public final M_2 requireFragmentManager() { return getParentFragmentManager(); }

    public final M_2 getChildFragmentManager() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        return mChildFragmentManager;
    }

    public final Fragment getParentFragment() { return mParentFragment; }

    public final Fragment requireParentFragment() {
        if (mParentFragment == null) {
            if (getContext() == null) throw new IllegalStateException("Fragment " + this + " is not attached to any Fragment or host");
            throw new IllegalStateException("Fragment " + this + " is not a child Fragment, it is directly attached to " + getContext());
        }
        return mParentFragment;
    }

    @Deprecated
    public void setTargetFragment(Fragment fragment, int requestCode) {
        mTarget = fragment;
        mTargetRequestCode = requestCode;
    }

    @Deprecated public final Fragment getTargetFragment() { return mTarget; }
    @Deprecated public final int getTargetRequestCode() { return mTargetRequestCode; }

    @Deprecated
    public l0_2 getLoaderManager() { return l0_2.getInstance(this); }

    // --- state queries ---

    public final boolean isAdded() { return mHost != null && mAdded; }
    public final boolean isDetached() { return mDetached; }
    public final boolean isRemoving() { return mRemoving; }
    public final boolean isInLayout() { return mInLayout; }
    public final boolean isResumed() { return mState >= RESUMED; }
    public final boolean isHidden() { return mHidden; }
    public final boolean isStateSaved() { return mFragmentManager != null && mFragmentManager.isStateSaved(); }

    public final boolean isVisible() {
        return isAdded() && !isHidden() && mView != null && mView.getWindowToken() != null && mView.getVisibility() == View.VISIBLE;
    }

    public boolean isMenuVisible() { return mMenuVisible; }

    // --- lifecycle owners ---

    @Override
    public Lifecycle getLifecycle() { return mLifecycleRegistry; }

    public LifecycleOwner getViewLifecycleOwner() {
        if (mViewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + this
                    + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        return mViewLifecycleOwner;
    }

    public c0_2<LifecycleOwner> getViewLifecycleOwnerLiveData() { return mViewLifecycleOwnerLiveData; }

    @Override
    public ViewModelStore getViewModelStore() {
        if (mFragmentManager == null) throw new IllegalStateException("Can't access ViewModels from detached fragment");
        // In AndroidX the store is kept for each fragment by its FragmentManager's retained state,
        // so it outlives this instance across configuration changes; this stub keeps it in the
        // fragment itself, so it goes with the instance and is cleared only by
        // performDestroy(true).
        if (mViewModelStore == null) mViewModelStore = new ViewModelStore();
        return mViewModelStore;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        if (mDefaultFactory == null) {
            Application app = null;
            Context c = requireContext().getApplicationContext();
            // AndroidX unwraps ContextWrapper layers to find the Application; this stub takes it
            // only when the application context is itself an Application, and otherwise passes
            // null to the factory.
            if (c instanceof Application) app = (Application) c;
            mDefaultFactory = new SavedStateViewModelFactory(app, this, getArguments());
        }
        return mDefaultFactory;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        MutableCreationExtras extras = new MutableCreationExtras(CreationExtras.Empty.INSTANCE);
        Context c = getContext();
        if (c != null && c.getApplicationContext() instanceof Application) {
            extras.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, (Application) c.getApplicationContext());
        }
        extras.set(ViewModelKt.VIEW_MODEL_STORE_OWNER_KEY, this);
        if (getArguments() != null) extras.set(ViewModelKt.DEFAULT_ARGS_KEY, getArguments());
        return extras;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() { return mSavedStateRegistryController.getSavedStateRegistry(); }

    // --- views ---

    public View getView() { return mView; }

    public final View requireView() {
        if (mView == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        return mView;
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        if (mHost == null) throw new IllegalStateException("onGetLayoutInflater() cannot be executed until the Fragment is attached to the FragmentManager.");
        return mHost.onGetLayoutInflater();
    }

    public final LayoutInflater getLayoutInflater() {
        if (mLayoutInflater == null) return performGetLayoutInflater(null);
        return mLayoutInflater;
    }

    LayoutInflater performGetLayoutInflater(Bundle savedInstanceState) {
        mLayoutInflater = onGetLayoutInflater(savedInstanceState);
        return mLayoutInflater;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mContentLayoutId != 0) return inflater.inflate(mContentLayoutId, container, false);
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {}

    // --- lifecycle callbacks ---

    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) { mCalled = true; }

    @Deprecated
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) { mCalled = true; }

    public void onAttach(Context context) {
        mCalled = true;
        Activity a = mHost == null ? null : mHost.getActivity();
        if (a != null) {
            mCalled = false;
            onAttach(a);
        }
    }

    @Deprecated
    public void onAttach(Activity activity) { mCalled = true; }

    public void onAttachFragment(Fragment childFragment) {}
    /**
     * AndroidX's onCreate also restores the child fragments' saved state and creates the child
     * manager; this stub's only sets mCalled.
     */
    public void onCreate(Bundle savedInstanceState) { mCalled = true; }
    @Deprecated public void onActivityCreated(Bundle savedInstanceState) { mCalled = true; }
    public void onViewStateRestored(Bundle savedInstanceState) { mCalled = true; }
    public void onStart() { mCalled = true; }
    public void onResume() { mCalled = true; }
    public void onSaveInstanceState(Bundle outState) {}
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {}
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {}
    public void onPrimaryNavigationFragmentChanged(boolean isPrimaryNavigationFragment) {}
    public void onHiddenChanged(boolean hidden) {}
    @Override public void onConfigurationChanged(Configuration newConfig) { mCalled = true; }
    @Override public void onLowMemory() { mCalled = true; }
    public void onPause() { mCalled = true; }
    public void onStop() { mCalled = true; }
    public void onDestroyView() { mCalled = true; }
    public void onDestroy() { mCalled = true; }
    public void onDetach() { mCalled = true; }

    @Override
    public void onCreateContextMenu(android.view.ContextMenu menu, View v, android.view.ContextMenu.ContextMenuInfo menuInfo) {
        requireActivity().onCreateContextMenu(menu, v, menuInfo);
    }

    // --- menu ---

    @Deprecated
    public void setHasOptionsMenu(boolean hasMenu) {
        if (mHasMenu != hasMenu) {
            mHasMenu = hasMenu;
            if (isAdded() && !isHidden() && mHost != null) mHost.onSupportInvalidateOptionsMenu();
        }
    }

    /**
     * Unlike AndroidX, which also invalidates the host's options menu when the fragment has a menu
     * and is added and not hidden, this stub only stores the flag.
     */
    public void setMenuVisibility(boolean menuVisible) { mMenuVisible = menuVisible; }

    @Deprecated public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {}
    @Deprecated public void onPrepareOptionsMenu(Menu menu) {}
    @Deprecated public void onDestroyOptionsMenu() {}
    @Deprecated public boolean onOptionsItemSelected(MenuItem item) { return false; }
    @Deprecated public void onOptionsMenuClosed(Menu menu) {}
    public boolean onContextItemSelected(MenuItem item) { return false; }

    // --- activities and results ---

    public void startActivity(Intent intent) { startActivity(intent, null); }

    public void startActivity(Intent intent, Bundle options) {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        mHost.getContext().startActivity(intent, options);
    }

    @Deprecated
    public void startActivityForResult(Intent intent, int requestCode) {
        // AndroidX routes this through the fragment manager so the result comes back to this
        // fragment's onActivityResult; this stub hands it straight to the activity, with no such
        // routing.
        requireActivity().startActivityForResult(intent, requestCode);
    }

    @Deprecated public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    @Deprecated
    public final void requestPermissions(String[] permissions, int requestCode) {
        // As with startActivityForResult, AndroidX delivers the outcome to this fragment's
        // onRequestPermissionsResult; this stub calls the activity directly, with no routing back.
        requireActivity().requestPermissions(permissions, requestCode);
    }

    @Deprecated public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return mHost != null && mHost.getActivity() != null && mHost.getActivity().shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return prepareCallInternal(contract, null, callback);
    }

    @Override
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract, ActivityResultRegistry registry, ActivityResultCallback<O> callback) {
        return prepareCallInternal(contract, registry, callback);
    }

    private <I, O> ActivityResultLauncher<I> prepareCallInternal(ActivityResultContract<I, O> contract, ActivityResultRegistry registry, ActivityResultCallback<O> callback) {
        if (mState > CREATED) throw new IllegalStateException("Fragment " + this + " is attempting to registerForActivityResult after being created.");
        final String key = "fragment_" + mWho + "_rq#" + (mNextResultKey++);
        final ActivityResultLauncher<I>[] delegate = new ActivityResultLauncher[1];
        Runnable register = () -> {
            ActivityResultRegistry r = registry != null ? registry : requireActivity().getActivityResultRegistry();
            delegate[0] = r.register(key, Fragment.this, contract, callback);
        };
        if (mState >= ATTACHED) register.run(); else mOnAttachListeners.add(register);
        return new ActivityResultLauncher<I>() {
            @Override public void launch(I input, ActivityOptionsCompat options) {
                if (delegate[0] == null) throw new IllegalStateException("Operation cannot be started before fragment is in created state");
                delegate[0].launch(input, options);
            }
            @Override public void unregister() { if (delegate[0] != null) delegate[0].unregister(); }
            @Override public ActivityResultContract<I, ?> getContract() { return contract; }
        };
    }

    // --- transitions (kept; nothing animates here) ---

    public void setEnterTransition(Object t) { mEnterTransition = t; }
    public Object getEnterTransition() { return mEnterTransition; }
    public void setExitTransition(Object t) { mExitTransition = t; }
    public Object getExitTransition() { return mExitTransition; }
    public void setReenterTransition(Object t) { mReenterTransition = t; }
    public Object getReenterTransition() { return mReenterTransition; }
    public void setReturnTransition(Object t) { mReturnTransition = t; }
    public Object getReturnTransition() { return mReturnTransition; }
    public void setSharedElementEnterTransition(Object t) { mSharedElementEnterTransition = t; }
    public Object getSharedElementEnterTransition() { return mSharedElementEnterTransition; }
    public void setSharedElementReturnTransition(Object t) { mSharedElementReturnTransition = t; }
    public Object getSharedElementReturnTransition() { return mSharedElementReturnTransition; }
    /**
     * Both are empty in this stub; in AndroidX the first holds back the enter transition until the
     * second is called.
     */
    public void postponeEnterTransition() {}
    public void startPostponedEnterTransition() {}
    /**
     * In AndroidX this also registers or removes the fragment as retained with its manager so it
     * survives configuration changes; this stub only records the flag.
     */
    @Deprecated public void setRetainInstance(boolean retain) { mRetainInstance = retain; }
    public final boolean getRetainInstance() { return mRetainInstance; }

    // --- performX, run by the FragmentManager ---

    void performAttach(H_2<?> host, M_2 manager, Fragment parent) {
        mHost = host;
        mFragmentManager = manager;
        mParentFragment = parent;
        mState = ATTACHED;
        for (Runnable r : new ArrayList<>(mOnAttachListeners)) r.run();
        mOnAttachListeners.clear();
        mChildFragmentManager.attachController(host, this);
        // AndroidX checks mCalled after each callback and throws SuperNotCalledException when an
        // override skipped super; this stub clears it before every callback but never reads it, so
        // a missing super call goes unnoticed.
        mCalled = false;
        onAttach(host.getContext());
        if (parent != null) parent.onAttachFragment(this);
    }

    void performCreate(Bundle savedInstanceState) {
        mSavedStateRegistryController.performRestore(savedInstanceState);
        mCalled = false;
        onCreate(savedInstanceState);
        mState = CREATED;
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        mChildFragmentManager.dispatchCreate();
    }

    void performCreateView(ViewGroup container) {
        mContainer = container;
        mViewLifecycleOwner = new FragmentViewLifecycleOwner(this);
        LayoutInflater inflater = performGetLayoutInflater(mSavedFragmentState);
        M_2 previous = M_2.sInflatingManager;
        M_2.sInflatingManager = mChildFragmentManager;
        try {
            mView = onCreateView(inflater, container, mSavedFragmentState);
        } finally {
            M_2.sInflatingManager = previous;
        }
        if (mView != null) {
            mViewLifecycleOwner.initialize();
            LifecycleOwnerKt.setViewTreeLifecycleOwner(mView, mViewLifecycleOwner);
            ViewTreeViewModelStoreOwner.set(mView, mViewLifecycleOwner);
            ViewTreeSavedStateRegistryOwner.set(mView, mViewLifecycleOwner);
            mView.setTag(M_2.FRAGMENT_TAG_KEY, this);
            if (container != null && mView.getParent() == null) container.addView(mView);
            if (mHidden) mView.setVisibility(View.GONE);
            onViewCreated(mView, mSavedFragmentState);
            // As in AndroidX, the fragment is still CREATED while onViewCreated runs (it may
            // register for activity results there); VIEW_CREATED follows.
            mState = VIEW_CREATED;
            mChildFragmentManager.dispatchViewCreated();
            mViewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            mViewLifecycleOwnerLiveData.setValue(mViewLifecycleOwner);
        } else {
            mState = VIEW_CREATED;
            mViewLifecycleOwner = null;
        }
    }

    void performActivityCreated(Bundle savedInstanceState) {
        mCalled = false;
        onActivityCreated(savedInstanceState);
        if (mView != null) onViewStateRestored(savedInstanceState);
        mState = ACTIVITY_CREATED;
        mChildFragmentManager.dispatchActivityCreated();
    }

    void performStart() {
        mCalled = false;
        onStart();
        mState = STARTED;
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_START);
        mChildFragmentManager.dispatchStart();
    }

    void performResume() {
        mCalled = false;
        onResume();
        mState = RESUMED;
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        mChildFragmentManager.dispatchResume();
    }

    void performPause() {
        mChildFragmentManager.dispatchPause();
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        mState = STARTED;
        mCalled = false;
        onPause();
    }

    void performStop() {
        mChildFragmentManager.dispatchStop();
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        mState = ACTIVITY_CREATED;
        mCalled = false;
        onStop();
    }

    void performDestroyView() {
        mChildFragmentManager.dispatchDestroyView();
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        mState = CREATED;
        mCalled = false;
        onDestroyView();
        if (mView != null && mView.getParent() instanceof ViewGroup) ((ViewGroup) mView.getParent()).removeView(mView);
        mContainer = null;
        mView = null;
        mViewLifecycleOwner = null;
        mViewLifecycleOwnerLiveData.setValue(null);
        mInLayout = false;
    }

    void performDestroy(boolean clearViewModels) {
        mChildFragmentManager.dispatchDestroy();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        mState = ATTACHED;
        mCalled = false;
        onDestroy();
        if (clearViewModels && mViewModelStore != null) {
            mViewModelStore.clear();
            mViewModelStore = null;
        }
    }

    void performDetach() {
        mState = INITIALIZING;
        mCalled = false;
        onDetach();
        mLayoutInflater = null;
        mHost = null;
        mParentFragment = null;
        if (mRemoving || mBackStackNesting <= 0) mFragmentManager = null;
    }

    void performHiddenChanged(boolean hidden) {
        if (mView != null) mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        onHiddenChanged(hidden);
    }

    boolean performCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean show = false;
        if (!mHidden) {
            if (mHasMenu && mMenuVisible) {
                show = true;
                onCreateOptionsMenu(menu, inflater);
            }
            show |= mChildFragmentManager.dispatchCreateOptionsMenu(menu, inflater);
        }
        return show;
    }

    boolean performPrepareOptionsMenu(Menu menu) {
        boolean show = false;
        if (!mHidden) {
            if (mHasMenu && mMenuVisible) {
                show = true;
                onPrepareOptionsMenu(menu);
            }
            show |= mChildFragmentManager.dispatchPrepareOptionsMenu(menu);
        }
        return show;
    }

    boolean performOptionsItemSelected(MenuItem item) {
        if (!mHidden) {
            if (mHasMenu && mMenuVisible && onOptionsItemSelected(item)) return true;
            return mChildFragmentManager.dispatchOptionsItemSelected(item);
        }
        return false;
    }

    void performSaveInstanceState(Bundle outState) {
        onSaveInstanceState(outState);
        mSavedStateRegistryController.performSave(outState);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append("{")
                .append(Integer.toHexString(System.identityHashCode(this))).append("} (").append(mWho);
        if (mFragmentId != 0) sb.append(" id=0x").append(Integer.toHexString(mFragmentId));
        if (mTag != null) sb.append(" tag=").append(mTag);
        return sb.append(")").toString();
    }

    @Override public final boolean equals(Object o) { return super.equals(o); }
    @Override public final int hashCode() { return super.hashCode(); }

    /** Thrown when a fragment cannot be created by its class name. */
    public static class InstantiationException extends RuntimeException {
        public InstantiationException(String msg, Exception cause) { super(msg, cause); }
    }

    /** The enter shared element callback (none is set here). */
    public Object getEnterTransitionCallback() { return null; }
}
