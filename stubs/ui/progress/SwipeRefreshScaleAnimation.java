// Stands in for the scale animations androidx.swiperefreshlayout's SwipeRefreshLayout runs on its
// spinner circle, merged by kind as the copied code builds them: kind 1 scales it down (1 to 0), any
// other kind up (0 to 1).
package ui.progress;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshScaleAnimation extends Animation {
    public final SwipeRefreshLayout layout;
    public final int kind;

    public SwipeRefreshScaleAnimation(SwipeRefreshLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        layout.setAnimationProgress(kind == 1 ? 1.0f - interpolatedTime : interpolatedTime);
    }
}
