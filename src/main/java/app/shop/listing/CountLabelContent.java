/*
 * Renders a plural count label from count when the composer does not skip. It derives a modifier
 * from o0.m_2.a and pads it with 16, 24, 16 and 8, then passes the quantity string and the
 * modifier to F0.c_2.b. It always returns Unit.
 */
package app.shop.listing;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.util4.SharedHelpers;

public final class CountLabelContent implements Function2 {
    public final int count;

    public CountLabelContent(int i) {
        this.count = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        androidx.compose.runtime.Composer composerImpl;
        // Skip only when nothing changed and the composer allows skipping; otherwise draw the label.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.Composer) composer).x()) {
            composerImpl.N();
        } else {
            o0.p_2 m = androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.c_2.b(o0.m_2.a, 1.0f));
            // Shared by both horizontal padding arguments so they stay equal.
            float horizontal = 16;
            o0.p_2 padded = androidx.compose.foundation.layout.a_2.m(m, horizontal, 24, horizontal, 8);
            // count both picks the plural form and serves as the only format argument, so count 3
            // fills the placeholder with 3.
            String quantityString = SharedHelpers.currentResources().getQuantityString(2131886082, this.count, Arrays.copyOf(new Object[]{Integer.valueOf(this.count)}, 1));
            F0.c_2.b(quantityString, padded, null, 0L, 0, 0, composer, 0, 60);
        }
        return Unit.INSTANCE;
    }
}
