/*
 * Updates a side sheet's edge margin on each animator frame. It passes the starting margin, the
 * animated fraction and 0 to MotionUtils.lerpInt, writes the result with setEdgeMargin on
 * behavior.a, and then requests a layout.
 */
package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.motion.MotionUtils;

public final class SideSheetMarginAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final int startingMargin;
    public final View view;
    public final ViewGroup.MarginLayoutParams viewLayoutParams;

    public SideSheetMarginAnimator(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int i, View view) {
        this.behavior = sideSheetBehavior;
        this.viewLayoutParams = marginLayoutParams;
        this.startingMargin = i;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.behavior.a.setEdgeMargin(this.viewLayoutParams, MotionUtils.lerpInt(this.startingMargin, (float) valueAnimator.getAnimatedFraction(), 0));
        // Changing the layout params fields does not by itself re-lay out the view, so a layout is
        // requested every frame.
        this.view.requestLayout();
    }
}
