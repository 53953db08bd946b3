// Stand-in for Material's MaterialAttributes: theme attribute look-ups.
package com.google.android.material.resources;

import android.content.Context;
import android.util.TypedValue;

/**
 * Material's class also offers look-ups such as resolveOrThrow; this stub has only these three.
 */
public class MaterialAttributes {
    private MaterialAttributes() {
    }

    public static TypedValue resolve(Context context, int attributeResId) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attributeResId, typedValue, true)) return typedValue;
        return null;
    }

    public static boolean resolveBoolean(Context context, int attributeResId, boolean defaultValue) {
        TypedValue typedValue = resolve(context, attributeResId);
        return typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN ? typedValue.data != 0 : defaultValue;
    }

    public static int resolveInteger(Context context, int attributeResId, int defaultValue) {
        TypedValue typedValue = resolve(context, attributeResId);
        return typedValue != null && typedValue.type == TypedValue.TYPE_INT_DEC ? typedValue.data : defaultValue;
    }
}
