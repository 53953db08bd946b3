// Stand-in for Material's MaterialCardView: a FrameLayout card (CardView's radius, elevation,
// padding options) with a stroke and a checkable state.
package com.google.android.material.card;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class MaterialCardView extends FrameLayout implements Checkable {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(MaterialCardView card, boolean isChecked);
    }

    private float radius;
    private float cardElevation;
    private float maxCardElevation;
    private boolean useCompatPadding;
    private boolean preventCornerOverlap = true;
    private ColorStateList cardBackgroundColor;
    private int strokeColor;
    private int strokeWidth;
    private boolean checkable;
    private boolean checked;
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
            checkable = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "checkable", false);
        }
    }

    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; invalidate(); }
    public float getCardViewRadius() { return radius; }
    public float getCardElevation() { return cardElevation; }
    public void setCardElevation(float elevation) { cardElevation = elevation; maxCardElevation = Math.max(maxCardElevation, elevation); }
    public float getMaxCardElevation() { return maxCardElevation; }
    public void setMaxCardElevation(float elevation) { maxCardElevation = elevation; }
    public boolean getUseCompatPadding() { return useCompatPadding; }
    public void setUseCompatPadding(boolean use) { useCompatPadding = use; }
    public boolean getPreventCornerOverlap() { return preventCornerOverlap; }
    public void setPreventCornerOverlap(boolean prevent) { preventCornerOverlap = prevent; }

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
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) toggle();
    }

    @Override
    public void toggle() {
        if (checkable && isEnabled()) {
            checked = !checked;
            refreshDrawableState();
            if (onCheckedChangeListener != null) onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }
}
