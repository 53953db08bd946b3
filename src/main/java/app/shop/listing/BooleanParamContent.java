/*
 * Re-invokes UiUtils.pulseIndicator with the captured enabled flag and the given composer. It also
 * passes the captured changed bits with bit 0 set, run through b0.b_2.z, and always returns Unit.
 */
package app.shop.listing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui3.UiUtils;

public final class BooleanParamContent implements Function2 {
    public final boolean enabled;
    public final int changed;

    public BooleanParamContent(boolean z, int i) {
        this.enabled = z;
        // Bit 0 is ORed in on every invoke, so 4 becomes 5 while 5 stays 5.
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        UiUtils.pulseIndicator(this.enabled, composer, b0.b_2.z(this.changed | 1));
        return Unit.INSTANCE;
    }
}
