/*
 * Reacts to the start and end of a drawable animation in one of three ways chosen by the action
 * code, with the target view cast to the type that code expects. Codes 0 and 1 act on a
 * ProgressIndicator when the animation ends: code 0 leaves indeterminate mode and posts the hide
 * task, and code 1 applies the pending visibility. Any other code treats the target as a TintState
 * and reapplies its tint list when the animation ends. Code 2 also sets a single tint when the
 * animation starts.
 */
package app.progress;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.c_2;

import widget.TintState;

public final class DrawableAnimationCallback extends c_2 {
    /**
     * Selects the branch in both callbacks, so it must match the target's real type or the cast
     * there throws ClassCastException.
     */
    public final int action;
    public final View target;

    public DrawableAnimationCallback(View view, int action) {
        this.action = action;
        this.target = view;
    }

    @Override // androidx.vectordrawable.graphics.drawable.c_2
    public final void onAnimationEnd(Drawable drawable) {
        switch (this.action) {
            case 0:
                ProgressIndicator progressIndicator = (ProgressIndicator) this.target;
                progressIndicator.setIndeterminate(false);
                progressIndicator.postHide(progressIndicator.hideTask);
                return;
            case 1:
                ProgressIndicator indicator = (ProgressIndicator) this.target;
                // A cancelled indicator keeps whatever visibility it already has.
                if (!indicator.cancelled) {
                    indicator.setVisibility(indicator.pendingVisibility);
                    return;
                }
                return;
            default:
                // Every code other than 0 and 1, including 2, lands here and restores the full
                // tint list once the animation is over.
                ColorStateList colorStateList = ((TintState) this.target).tintList;
                if (colorStateList != null) {
                    drawable.setTintList(colorStateList);
                    return;
                }
                return;
        }
    }

    @Override // androidx.vectordrawable.graphics.drawable.c_2
    public void onAnimationStart(Drawable drawable) {
        switch (this.action) {
            case 2:
                super.onAnimationStart(drawable);
                TintState tintState = (TintState) this.target;
                ColorStateList colorStateList = tintState.tintList;
                if (colorStateList != null) {
                    // Resolves one color for the current state set, falling back to the list's
                    // default, which stays until the end callback restores the whole list.
                    drawable.setTint(colorStateList.getColorForState(tintState.stateSet, colorStateList.getDefaultColor()));
                    return;
                }
                return;
            default:
                super.onAnimationStart(drawable);
                return;
        }
    }
}
