// Stand-in for Hilt's dagger.hilt.EntryPoints: unwraps component managers until a component is
// reached and casts it to the entry point.
package dagger.hilt;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

public final class EntryPoints {
    private EntryPoints() {}

    public static <T> T get(Object component, Class<T> entryPoint) {
        if (component instanceof GeneratedComponent) {
            return entryPoint.cast(component);
        }
        if (component instanceof GeneratedComponentManager) {
            return get(((GeneratedComponentManager<?>) component).generatedComponent(), entryPoint);
        }
        throw new IllegalStateException("Given component holder " + component.getClass()
                + " does not implement " + GeneratedComponent.class + " or " + GeneratedComponentManager.class);
    }
}
