// Stand-in for androidx.lifecycle.MediatorLiveData under its obfuscated name b0_2 (Kotlin code reaches it
// as MediatorLiveData through a typealias).
package androidx.lifecycle;

import java.util.LinkedHashMap;

/**
 * Sources are observed only while this has active observers, and a source's value is passed on
 * only when its version moved, as in MediatorLiveData.
 */
public class b0_2<T> extends c0_2<T> {
    private final LinkedHashMap<X_2<?>, Source<?>> sources = new LinkedHashMap<>();

    public b0_2() { super(); }
    public b0_2(T value) { super(value); }

    private static final class Source<S> implements d0_2<S> {
        final X_2<S> live;
        final d0_2<? super S> onChanged;
        int version = -1;

        Source(X_2<S> live, d0_2<? super S> onChanged) {
            this.live = live;
            this.onChanged = onChanged;
        }

        void plug() { live.observeForever(this); }
        void unplug() { live.removeObserver(this); }

        @Override public void d(S value) {
            if (version != live.getVersion()) {
                version = live.getVersion();
                onChanged.d(value);
            }
        }
    }

    public <S> void addSource(X_2<S> source, d0_2<? super S> onChanged) {
        Source<S> e = new Source<>(source, onChanged);
        Source<?> existing = sources.get(source);
        if (existing != null && existing.onChanged != onChanged) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        if (existing != null) return;
        sources.put(source, e);
        if (hasActiveObservers()) e.plug();
    }

    public <S> void removeSource(X_2<S> toRemove) {
        Source<?> s = sources.remove(toRemove);
        if (s != null) s.unplug();
    }

    @Override protected void onActive() { for (Source<?> s : sources.values()) s.plug(); }
    @Override protected void onInactive() { for (Source<?> s : sources.values()) s.unplug(); }
}
