package app.inject;

/**
 * A provider handed to a reader that asks for it later (Dagger's Lazy): the first {@link #get}
 * asks the wrapped provider, later calls hand out the same object.
 */
public final class LazyProvider<T> implements Provider<T> {
    private final Provider<T> cached;

    public LazyProvider(Provider<T> delegate) {
        this.cached = CachingProvider.of(delegate);
    }

    @Override
    public T get() {
        return cached.get();
    }
}
