// Stand-in for Material's Chip: a checkable text chip with an optional close icon.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class Chip extends CheckBox {
    private boolean checkable;
    private boolean closeIconVisible;
    private Drawable chipIcon;
    private OnClickListener closeIconClickListener;
    /** Material's internal checked-change listener (onCheckedChangeListenerInternal) under its obfuscated name. */
    public android.widget.CompoundButton.OnCheckedChangeListener i;

    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        // Falls back to the platform checkbox style, where Material's chip uses its own chip
        // style.
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public Chip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            checkable = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "checkable", false);
            closeIconVisible = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "closeIconVisible", false);
        }
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        if (!checkable) super.setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        // Unchecking always goes through, even on a non-checkable chip; Material's chip ignores
        // every setChecked call while it is not checkable.
        if (checkable || !checked) super.setChecked(checked);
    }

    @Override
    public boolean performClick() {
        if (!checkable) {
            return callOnClickListenerOnly();
        }
        return super.performClick();
    }

    private boolean callOnClickListenerOnly() {
        return super.callOnClick();
    }

    public boolean isCloseIconVisible() {
        return closeIconVisible;
    }

    public void setCloseIconVisible(boolean visible) {
        closeIconVisible = visible;
    }

    public void setOnCloseIconClickListener(OnClickListener listener) {
        closeIconClickListener = listener;
    }

    /** A tap on the close icon. */
    public boolean performCloseIconClick() {
        // Only the listener runs: unlike Material's chip, no click sound plays and no
        // accessibility event is sent.
        if (closeIconClickListener == null) return false;
        closeIconClickListener.onClick(this);
        return true;
    }

    public Drawable getChipIcon() {
        return chipIcon;
    }

    public void setChipIcon(Drawable icon) {
        chipIcon = icon;
    }
}
