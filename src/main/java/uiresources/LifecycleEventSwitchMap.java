/*
 * Lookup table that turns a Lifecycle.Event ordinal into a switch case number: ON_CREATE gives 1,
 * ON_RESUME 2, ON_STOP 3, ON_DESTROY 4, and every other event 0.
 */
package uiresources;

import androidx.lifecycle.Lifecycle;

/** Maps {@link Lifecycle.Event} ordinals to the cases of a switch statement. */
public abstract class LifecycleEventSwitchMap {

    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] cases = new int[Lifecycle.Event.values().length];
        // Each store is guarded, so an event constant absent at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            cases[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = cases;
    }
}
