// Stands in for androidx.appcompat.view.ContextThemeWrapper under the name app.theming.ThemeContextWrapper:
// the platform ContextThemeWrapper does the same job (a context with a theme overlay applied).
package app.theming;

import android.content.Context;

public class ThemeContextWrapper extends android.view.ContextThemeWrapper {
    public ThemeContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
    }
}
