// Stand-in for androidx.lifecycle.LiveData under its obfuscated name X_2 (Kotlin code reaches it as
// LiveData through a typealias). Obfuscated members: e observe, f observeForever, i removeObserver,
// j removeObservers, k setValue, l postValue, d getValue.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tracks a value with a version that setValue raises, and wraps each observer with its own
 * last-seen version so it hears each change once. An observer is active while its owner is at
 * least STARTED, or always when added with observeForever. onActive and onInactive run as the
 * active count leaves and returns to zero. Unlike the library, no call here checks the main
 * thread, and postValue reaches the main looper through its own Handler.
 */
public abstract class X_2<T> {
    static final Object NOT_SET = new Object();
    private static Handler mainHandler;

    private final LinkedHashMap<d0_2<? super T>, ObserverWrapper> observers = new LinkedHashMap<>();
    private volatile Object data = NOT_SET;
    private volatile Object pendingData = NOT_SET;
    private int version = -1;
    private int activeCount = 0;
    private boolean dispatching;
    private boolean dispatchInvalidated;

    public X_2() {}

    public X_2(T value) {
        data = value;
        version = 0;
    }

    static synchronized Handler mainHandler() {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    private abstract class ObserverWrapper {
        final d0_2<? super T> observer;
        boolean active;
        int lastVersion = -1;

        ObserverWrapper(d0_2<? super T> observer) { this.observer = observer; }
        abstract boolean shouldBeActive();
        boolean isAttachedTo(O_2 owner) { return false; }
        void detach() {}

        void activeStateChanged(boolean newActive) {
            if (newActive == active) return;
            active = newActive;
            changeActiveCounter(active ? 1 : -1);
            if (active) dispatchingValue(this);
        }
    }

    private class LifecycleBoundObserver extends ObserverWrapper implements LifecycleEventObserver {
        final O_2 owner;

        LifecycleBoundObserver(O_2 owner, d0_2<? super T> observer) {
            super(observer);
            this.owner = owner;
        }

        @Override boolean shouldBeActive() {
            return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            activeStateChanged(shouldBeActive());
        }

        @Override boolean isAttachedTo(O_2 o) { return owner == o; }
        @Override void detach() { owner.getLifecycle().removeObserver(this); }
    }

    private class AlwaysActiveObserver extends ObserverWrapper {
        AlwaysActiveObserver(d0_2<? super T> observer) { super(observer); }
        @Override boolean shouldBeActive() { return true; }
    }

    private void changeActiveCounter(int change) {
        int previous = activeCount;
        activeCount += change;
        if (previous == 0 && activeCount > 0) onActive();
        else if (previous > 0 && activeCount == 0) onInactive();
    }

    @SuppressWarnings("unchecked")
    private void considerNotify(ObserverWrapper wrapper) {
        if (!wrapper.active) return;
        if (!wrapper.shouldBeActive()) {
            wrapper.activeStateChanged(false);
            return;
        }
        if (wrapper.lastVersion >= version) return;
        wrapper.lastVersion = version;
        ((d0_2<Object>) wrapper.observer).d(data);
    }

    private void dispatchingValue(ObserverWrapper initiator) {
        if (dispatching) {
            dispatchInvalidated = true;
            return;
        }
        dispatching = true;
        do {
            dispatchInvalidated = false;
            if (initiator != null) {
                considerNotify(initiator);
                initiator = null;
            } else {
                for (ObserverWrapper w : new ArrayList<>(observers.values())) {
                    if (observers.containsValue(w)) considerNotify(w);
                    if (dispatchInvalidated) break;
                }
            }
        } while (dispatchInvalidated);
        dispatching = false;
    }

    /**
     * The library's observe throws when called off the main thread; this one accepts any thread
     * and registers from there.
     */
    public void observe(O_2 owner, d0_2<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        LifecycleBoundObserver wrapper = new LifecycleBoundObserver(owner, observer);
        ObserverWrapper existing = observers.get(observer);
        if (existing != null && !existing.isAttachedTo(owner)) {
            throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
        }
        if (existing != null) return;
        observers.put(observer, wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    public void observeForever(d0_2<? super T> observer) {
        ObserverWrapper existing = observers.get(observer);
        if (existing instanceof X_2.LifecycleBoundObserver) {
            throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
        }
        if (existing != null) return;
        AlwaysActiveObserver wrapper = new AlwaysActiveObserver(observer);
        observers.put(observer, wrapper);
        wrapper.activeStateChanged(true);
    }

    public void removeObserver(d0_2<? super T> observer) {
        ObserverWrapper removed = observers.remove(observer);
        if (removed == null) return;
        removed.detach();
        removed.activeStateChanged(false);
    }

    public void removeObservers(O_2 owner) {
        for (Map.Entry<d0_2<? super T>, ObserverWrapper> e : new ArrayList<>(observers.entrySet())) {
            if (e.getValue().isAttachedTo(owner)) removeObserver(e.getKey());
        }
    }

    protected void postValue(T value) {
        boolean post;
        synchronized (this) {
            post = pendingData == NOT_SET;
            pendingData = value;
        }
        if (!post) return;
        mainHandler().post(() -> {
            Object newValue;
            synchronized (X_2.this) {
                newValue = pendingData;
                pendingData = NOT_SET;
            }
            @SuppressWarnings("unchecked") T v = (T) newValue;
            setValue(v);
        });
    }

    /**
     * The library asserts the main thread here; this stub does not, so a call from another thread
     * dispatches to observers on that thread.
     */
    protected void setValue(T value) {
        version++;
        data = value;
        dispatchingValue(null);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object d = data;
        return d == NOT_SET ? null : (T) d;
    }

    public boolean isInitialized() { return data != NOT_SET; }

    int getVersion() { return version; }

    protected void onActive() {}
    protected void onInactive() {}

    public boolean hasObservers() { return !observers.isEmpty(); }
    public boolean hasActiveObservers() { return activeCount > 0; }

    // Obfuscated member names the tree calls.
    public final void e(O_2 owner, d0_2<? super T> observer) { observe(owner, observer); }
    public final void f(d0_2<? super T> observer) { observeForever(observer); }
    public final void i(d0_2<? super T> observer) { removeObserver(observer); }
    public final void j(O_2 owner) { removeObservers(owner); }
    public void k(T value) { setValue(value); }
    public void l(T value) { postValue(value); }
    public final T d() { return getValue(); }
}
