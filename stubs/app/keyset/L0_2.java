// Stands in for appcompat's ResourceManagerInternal under the obfuscated name app.keyset.L0_2: b() the
// shared instance, c(context, resId) getDrawable (the platform's drawable for the id).
package app.keyset;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class L0_2 {
    private static final L0_2 INSTANCE = new L0_2();

    private L0_2() {
    }

    public static L0_2 b() {
        return INSTANCE;
    }

    public Drawable c(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
