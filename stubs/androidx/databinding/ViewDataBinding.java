// Stand-in for androidx.databinding.ViewDataBinding (the data-binding runtime): holds the root view,
// maps the tagged or id'd views of a layout, observes registered LiveData with its lifecycle owner
// and re-runs the generated executeBindings when something changed. The tree's generated bindings
// use both the real member names and the obfuscated ones (b executeBindings, d hasPendingBindings,
// e invalidateAll, j onFieldChange, m requestRebind, r updateLiveDataRegistration; static m SDK_INT,
// n safeUnbox, i mapBindings; field d the root): each obfuscated member hands on to the real one, so
// a binding may override either. The tree's other names for this class (app.databinding.ViewDataBinding,
// b2.m_2, app.base.BindingBase, app.databinding.BindingBase, databinding.BindingBase) are thin subclasses.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.O_2;
import androidx.lifecycle.X_2;
import androidx.lifecycle.d0_2;

public abstract class ViewDataBinding extends BaseObservable {
    /** Obfuscated name of the SDK level the generated code compares against. */
    public static final int m = Build.VERSION.SDK_INT;
    public static final int SDK_INT = m;
    /** The tag id under which a root view keeps its binding (R.id.dataBinding). */
    public static final int BINDING_TAG_ID = 2131362370;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The root view (obfuscated field name d). */
    public final View d;
    protected final Object mBindingComponent;
    private final LiveDataListener[] mLocalFieldObservers;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private boolean mRebindHalted;
    private final java.util.List<OnRebindCallback> mRebindCallbacks = new java.util.ArrayList<>();

    /** Adds a callback told before (and after) each pass of the pending bindings. */
    @SuppressWarnings("rawtypes")
    public void addOnRebindCallback(OnRebindCallback listener) { if (!mRebindCallbacks.contains(listener)) mRebindCallbacks.add(listener); }

    @SuppressWarnings("rawtypes")
    public void removeOnRebindCallback(OnRebindCallback listener) { mRebindCallbacks.remove(listener); }
    private O_2 mLifecycleOwner;
    private final Runnable mRebindRunnable = this::rebind;

    private void rebind() {
        synchronized (this) { mPendingRebind = false; }
        executePendingBindings();
    }

    protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        this.d = root;
        this.mBindingComponent = bindingComponent;
        this.mLocalFieldObservers = new LiveDataListener[localFieldCount];
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this(localFieldCount, root, bindingComponent);
    }

    public View getRoot() { return d; }

    // --- the generated code's hooks: real names, each handing on to its obfuscated one ---

    protected void executeBindings() { b(); }
    public void b() {}

    public boolean hasPendingBindings() { return d(); }
    public boolean d() { return false; }

    public void invalidateAll() { e(); }
    public void e() {}

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return onFieldChange(localFieldId, fieldId, object); }
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) { return j(localFieldId, fieldId, object); }
    public boolean j(int localFieldId, int fieldId, Object object) { return false; }

    public boolean setVariable(int variableId, Object value) { return false; }

    // --- rebinding ---

    public void requestRebind() {
        if (mLifecycleOwner != null && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        MAIN.post(mRebindRunnable);
    }

    /** Obfuscated name of requestRebind. */
    public void m() { requestRebind(); }

    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) return;
        mIsExecutingPendingBindings = true;
        mRebindHalted = false;
        // Any rebind callback may halt this pass; the halted pass is reported as cancelled.
        for (OnRebindCallback callback : new java.util.ArrayList<>(mRebindCallbacks)) {
            if (!callback.onPreBind(this)) mRebindHalted = true;
        }
        if (mRebindHalted) {
            for (OnRebindCallback callback : new java.util.ArrayList<>(mRebindCallbacks)) callback.onCanceled(this);
            mIsExecutingPendingBindings = false;
            return;
        }
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
        for (OnRebindCallback callback : new java.util.ArrayList<>(mRebindCallbacks)) callback.onBound(this);
    }

    public void setLifecycleOwner(LifecycleOwner owner) { setLifecycleOwnerInternal(owner); }

    private void setLifecycleOwnerInternal(O_2 owner) {
        if (mLifecycleOwner == owner) return;
        mLifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_START) executePendingBindings();
            });
        }
        for (LiveDataListener l : mLocalFieldObservers) if (l != null) l.setLifecycleOwner(owner);
    }

    public LifecycleOwner getLifecycleOwner() { return mLifecycleOwner instanceof LifecycleOwner ? (LifecycleOwner) mLifecycleOwner : null; }

    public void unbind() {
        for (LiveDataListener l : mLocalFieldObservers) if (l != null) l.unregister();
    }

    public void setRootTag(View view) { view.setTag(BINDING_TAG_ID, this); }

    public void setRootTag(View[] views) { for (View v : views) v.setTag(BINDING_TAG_ID, this); }

    // --- LiveData registration ---

    private final class LiveDataListener implements d0_2<Object> {
        final int localFieldId;
        X_2<Object> target;
        O_2 owner;

        LiveDataListener(int localFieldId) { this.localFieldId = localFieldId; }

        void setLifecycleOwner(O_2 newOwner) {
            if (target != null) {
                target.removeObserver(this);
                if (newOwner != null) target.observe(newOwner, this);
            }
            owner = newOwner;
        }

        void register(X_2<Object> data) {
            target = data;
            if (owner != null) data.observe(owner, this);
        }

        void unregister() {
            if (target != null) target.removeObserver(this);
            target = null;
        }

        @Override
        public void d(Object value) {
            if (target == null) return;
            if (onFieldChange(localFieldId, target, 0)) requestRebind();
        }
    }

    @SuppressWarnings("unchecked")
    protected boolean updateLiveDataRegistration(int localFieldId, X_2<?> observable) {
        LiveDataListener listener = mLocalFieldObservers[localFieldId];
        if (observable == null) {
            if (listener != null) listener.unregister();
            return listener != null && listener.target != null;
        }
        if (listener != null && listener.target == observable) return false;
        if (listener != null) listener.unregister();
        if (listener == null) {
            listener = new LiveDataListener(localFieldId);
            listener.owner = mLifecycleOwner;
            mLocalFieldObservers[localFieldId] = listener;
        }
        listener.register((X_2<Object>) observable);
        return true;
    }

    /** Obfuscated name of updateLiveDataRegistration. */
    public boolean r(int localFieldId, X_2<?> observable) { return updateLiveDataRegistration(localFieldId, observable); }

    protected boolean updateRegistration(int localFieldId, Object observable) {
        if (observable == null || observable instanceof X_2) return updateLiveDataRegistration(localFieldId, (X_2<?>) observable);
        return false;
    }

    // --- static helpers the generated code calls ---

    public static boolean safeUnbox(Boolean b) { return b != null && b; }
    public static int safeUnbox(Integer i) { return i == null ? 0 : i; }
    public static long safeUnbox(Long l) { return l == null ? 0L : l; }
    public static float safeUnbox(Float f) { return f == null ? 0f : f; }
    public static double safeUnbox(Double v) { return v == null ? 0d : v; }

    /** Obfuscated name of safeUnbox(Boolean). */
    public static boolean n(Boolean b) { return safeUnbox(b); }

    /**
     * The views of a binding by index: a view tagged "binding_N" is N, the root (tagged "layout/…" or
     * untagged) is 0, and a view whose id is in viewsWithIds has the index given there.
     */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(root, bindings, viewsWithIds, true);
        return bindings;
    }

    public static Object[] mapBindings(View[] roots, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View r : roots) mapView(r, bindings, viewsWithIds, true);
        return bindings;
    }

    /** Obfuscated name of mapBindings. */
    public static Object[] i(View root, int numBindings, SparseIntArray viewsWithIds) { return mapBindings(root, numBindings, viewsWithIds); }

    private static void mapView(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String s = (String) tag;
            if (s.startsWith("binding_")) {
                index = parseTagInt(s, 8);
            } else if (isRoot && s.startsWith("layout")) {
                int underscore = s.lastIndexOf('_');
                index = underscore > 0 ? parseTagInt(s, underscore + 1) : 0;
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() > 0) {
            int i = viewsWithIds.get(view.getId(), -1);
            if (i >= 0) index = i;
        }
        if (index < 0 && isRoot) index = 0;
        if (index >= 0 && index < bindings.length && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int c = 0; c < g.getChildCount(); c++) mapView(g.getChildAt(c), bindings, viewsWithIds, false);
        }
    }

    private static int parseTagInt(String s, int start) {
        int v = 0;
        for (int k = start; k < s.length(); k++) {
            char c = s.charAt(k);
            if (c < '0' || c > '9') return -1;
            v = v * 10 + (c - '0');
        }
        return v;
    }

    public static ViewDataBinding getBinding(View v) {
        Object t = v == null ? null : v.getTag(BINDING_TAG_ID);
        return t instanceof ViewDataBinding ? (ViewDataBinding) t : null;
    }
}
