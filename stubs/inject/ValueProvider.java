// Stands in for Firebase components' Provider interface (not served) under the name
// inject.ValueProvider: a lazily fetched value.
package inject;

public interface ValueProvider<T> {
    T get();
}
