/*
 * Provides two shared Function2 instances, kind 0 and kind 1, with identical bodies. Given a
 * composer and a flags integer, each calls N() on the composer only when the flags' low two bits
 * equal 2 and x() returns true. In every other case it does nothing, and it always returns Unit.
 */
package app.shop.listing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableThunk implements Function2 {
    public static final ComposableThunk ZeroInstance = new ComposableThunk(0);
    public static final ComposableThunk OneInstance = new ComposableThunk(1);

    /**
     * Selects the switch branch; 0 takes the first branch and every other value takes the default
     * branch.
     */
    public final int kind;

    public ComposableThunk(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Example: flags 6 is binary 110, so 6 & 3 is 2 and x() is consulted; flags 7
                // gives 3, so nothing runs.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                    }
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) composer2;
                    if (composerImpl2.x()) {
                        composerImpl2.N();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
