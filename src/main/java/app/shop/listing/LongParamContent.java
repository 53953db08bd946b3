/*
 * Re-invokes UiUtils.countdownText with the captured long value and the given composer. It also
 * passes the captured changed bits with bit 0 set, run through b0.b_2.z, and always returns Unit.
 */
package app.shop.listing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui3.UiUtils;

public final class LongParamContent implements Function2 {
    public final long value;
    public final int changed;

    public LongParamContent(long j, int i) {
        this.value = j;
        // Bit 0 is ORed in on every invoke, so 2 becomes 3.
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        UiUtils.countdownText(this.value, composer, b0.b_2.z(this.changed | 1));
        return Unit.INSTANCE;
    }
}
