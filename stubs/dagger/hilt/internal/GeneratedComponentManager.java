// Stand-in for Hilt's dagger.hilt.internal.GeneratedComponentManager: a holder that hands out its component.
package dagger.hilt.internal;

public interface GeneratedComponentManager<T> {
    T generatedComponent();
}
