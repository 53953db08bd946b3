/*
 * Maps three AccountDestination ordinals to case numbers 1–3 for use in a switch; any unlisted
 * constant stays 0.
 */
package app.zalnoro.loading;

import com.elvalin.magic.view.me.AccountDestination;

public abstract class AccountDestinationSwitchMap {
    public static final int[] $SwitchMap$com$elvalin$magic$view$me$AccountDestination;

    static {
        int[] iArr = new int[AccountDestination.values().length];
        // Catching NoSuchFieldError skips a constant that is absent at runtime and keeps class
        // initialization from failing.
        try {
            iArr[AccountDestination.FAVOURITE_LOOK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AccountDestination.SHOP_FAVOURITE_LOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AccountDestination.SHOP_SKIN_CARE_ROUTINE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$elvalin$magic$view$me$AccountDestination = iArr;
    }
}
