/*
 * Builds a table that maps ConsentState ordinals to switch case numbers: CHECKING is 1, MANDATORY
 * is 2, MANDATORY_CANCELLED is 3, and every other constant is 0.
 */
package app.magic.activity;

import app.update.ConsentState;

public abstract class ModeStateMap {
    // Ordinal lookup table for switches over UpdateStatus
    public static final int[] $SwitchMap$update$UpdateStatus;

    static {
        int[] ordinals = new int[ConsentState.values().length];
        // Each NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 instead
        // of failing class loading.
        try {
            ordinals[ConsentState.CHECKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConsentState.MANDATORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConsentState.MANDATORY_CANCELLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$update$UpdateStatus = ordinals;
    }
}
