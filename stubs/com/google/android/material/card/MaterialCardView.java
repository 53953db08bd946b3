// Stand-in for Material's MaterialCardView: a CardView (the cardview.CardFrame / v.a_2 stand-in:
// radius, elevation, padding options) with a stroke and a checkable state (j).
package com.google.android.material.card;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.graphics.drawable.Drawable;

/**
 * Background colour and stroke are only stored, and the drawable state is not extended. Unlike
 * Material's card, none of them is drawn and a checked card never shows state_checked.
 */
public class MaterialCardView extends cardview.CardFrame implements Checkable {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(MaterialCardView card, boolean isChecked);
    }

    private ColorStateList cardBackgroundColor;
    private int strokeColor;
    private int strokeWidth;
    private boolean checkable;
    /** Whether the card is checked. */
    public boolean j;
    private OnCheckedChangeListener onCheckedChangeListener;

    public MaterialCardView(Context context) {
        this(context, null);
    }

    public MaterialCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Only the raw android:checkable value is read; styles and the other card attributes
            // are ignored.
            checkable = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "checkable", false);
        }
    }

    public float getCardViewRadius() { return getRadius(); }

    /** Sets the background without going through the card's own background handling. */
    public void setBackgroundInternal(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
    }

    public void setCardBackgroundColor(int color) {
        cardBackgroundColor = ColorStateList.valueOf(color);
        invalidate();
    }

    public void setCardBackgroundColor(ColorStateList color) {
        cardBackgroundColor = color;
        invalidate();
    }

    public ColorStateList getCardBackgroundColor() {
        return cardBackgroundColor;
    }

    public void setStrokeColor(int color) { strokeColor = color; invalidate(); }
    public int getStrokeColor() { return strokeColor; }
    public void setStrokeWidth(int width) { strokeWidth = width; invalidate(); }
    public int getStrokeWidth() { return strokeWidth; }

    public boolean isCheckable() {
        return checkable;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    @Override
    public boolean isChecked() {
        return j;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.j != checked) toggle();
    }

    @Override
    public void toggle() {
        if (checkable && isEnabled()) {
            j = !j;
            refreshDrawableState();
            if (onCheckedChangeListener != null) onCheckedChangeListener.onCheckedChanged(this, j);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }
}
