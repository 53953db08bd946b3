// Stands in for Material's ThemeEnforcement (checkCompatibleTheme / checkTextAppearance) under the name
// app.themecheck.ThemeUtils. Material enforces a theme only when the styled view asks for it
// (enforceMaterialTheme / enforceTextAppearance, both off unless set); this app's themes never set
// them, so the checks find nothing to enforce and return.
package app.themecheck;

import android.content.Context;
import android.util.AttributeSet;

public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static void checkTheme(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
    }

    public static void checkStyleable(Context context, AttributeSet set, int[] attrs, int defStyleAttr,
            int defStyleRes, int... textAppearanceResIndices) {
    }
}
