// Stands in for Firebase components' OptionalProvider (not served) under the name
// components.OptionalValueProvider: a provider whose delegate arrives later; the handler waiting for
// it is called once the delegate is set (DispatchTask kind 8 sets it).
package components;

import inject.ValueProvider;

public class OptionalValueProvider<T> implements ValueProvider<T> {
    /** The delegate before any is set: it provides null. */
    public static final ValueProvider<Object> EMPTY = () -> null;

    /** What waits for the delegate (Deferred.DeferredHandler). */
    public interface Handler<T> {
        void handle(ValueProvider<T> provider);
    }

    @SuppressWarnings("unchecked")
    public volatile ValueProvider<T> delegate = (ValueProvider<T>) (ValueProvider<?>) EMPTY;
    public Handler<T> handler;

    public OptionalValueProvider(Handler<T> handler) {
        this.handler = handler;
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
