package app.inject;

/**
 * Wraps a provider so that it is asked once: the first {@link #get} keeps the object, later calls
 * hand out the same one (a singleton binding). Safe to call from several threads.
 */
public final class CachingProvider<T> implements Provider<T> {
    private static final Object UNSET = new Object();

    private volatile Provider<T> delegate;
    private volatile Object instance = UNSET;

    private CachingProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> Provider<T> of(Provider<T> delegate) {
        if (delegate instanceof CachingProvider) {
            return delegate;
        }
        return new CachingProvider<>(delegate);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = delegate.get();
                    instance = result;
                    // The delegate is no longer needed once the object is kept.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
