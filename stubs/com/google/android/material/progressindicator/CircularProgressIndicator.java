// Stand-in for Material's CircularProgressIndicator: a ProgressBar with Material's show/hide and
// indicator colour options (on the BaseProgressIndicator stand-in, app.progress.ProgressIndicator).
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircularProgressIndicator extends app.progress.ProgressIndicator {
    private int[] indicatorColor = new int[0];
    private int trackColor;
    private int indicatorSize;
    private int trackThickness;

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Becomes visible at once, while Material waits out the show delay and animates in.
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    /**
     * The animated flag is ignored and the value jumps, while Material animates the change when it
     * is true.
     */
    public void setProgressCompat(int progress, boolean animated) {
        if (isIndeterminate()) setIndeterminate(false);
        setProgress(progress);
    }

    public void setIndicatorColor(int... colors) {
        indicatorColor = colors;
        invalidate();
    }

    public int[] getIndicatorColor() {
        return indicatorColor;
    }

    public void setTrackColor(int color) {
        trackColor = color;
        invalidate();
    }

    public int getTrackColor() {
        return trackColor;
    }

    public void setIndicatorSize(int size) {
        indicatorSize = size;
        requestLayout();
    }

    public int getIndicatorSize() {
        return indicatorSize;
    }

    public void setTrackThickness(int thickness) {
        trackThickness = thickness;
        invalidate();
    }

    public int getTrackThickness() {
        return trackThickness;
    }
}
