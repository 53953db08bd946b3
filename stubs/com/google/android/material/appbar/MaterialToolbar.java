// Stand-in for Material's MaterialToolbar: AppCompat's Toolbar with title centring and an icon tint.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.Toolbar;

/**
 * The centring flags only request a layout; unlike Material's toolbar, this stub never moves the
 * title or subtitle to the centre.
 */
public class MaterialToolbar extends Toolbar {
    private Integer navigationIconTint;
    private boolean titleCentered;
    private boolean subtitleCentered;

    public MaterialToolbar(Context context) {
        this(context, null);
    }

    public MaterialToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNavigationIconTint(int color) {
        navigationIconTint = color;
        if (getNavigationIcon() != null) getNavigationIcon().setTint(color);
    }

    public Integer getNavigationIconTint() {
        return navigationIconTint;
    }

    public boolean isTitleCentered() {
        return titleCentered;
    }

    public void setTitleCentered(boolean centered) {
        titleCentered = centered;
        requestLayout();
    }

    public boolean isSubtitleCentered() {
        return subtitleCentered;
    }

    public void setSubtitleCentered(boolean centered) {
        subtitleCentered = centered;
        requestLayout();
    }
}
