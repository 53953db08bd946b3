// Stands in for Material's MaterialThemeOverlay.wrap under the name app.overlay.ThemeOverlays: wraps the
// context in the theme overlay named by the materialThemeOverlay attribute of the view's style (or the
// theme), and hands back the context itself when there is none or it is already applied.
package app.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import app.theming.ThemeContextWrapper;
import com.elvalin.magic.R;

public final class ThemeOverlays {
    private ThemeOverlays() {
    }

    public static Context wrap(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(set, new int[] {R.attr.materialThemeOverlay}, defStyleAttr, defStyleRes);
        int overlayId = a.getResourceId(0, 0);
        a.recycle();
        boolean applied = context instanceof ThemeContextWrapper
                && ((ThemeContextWrapper) context).getThemeResId() == overlayId;
        if (overlayId == 0 || applied) {
            return context;
        }
        return new ThemeContextWrapper(context, overlayId);
    }
}
