// Stand-in for Material's TabItem: a layout placeholder whose text and icon become a tab.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TabItem extends View {
    public final CharSequence text;
    public final Drawable icon;

    public TabItem(Context context) {
        this(context, null);
    }

    /**
     * Reads only text and icon, while Material also reads a custom layout from android:layout.
     */
    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        CharSequence t = null;
        Drawable i = null;
        if (attrs != null) {
            int textRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
            t = textRes != 0 ? context.getText(textRes)
                    : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
            int iconRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "icon", 0);
            if (iconRes != 0) i = context.getDrawable(iconRes);
        }
        text = t;
        icon = i;
    }
}
