// Stands in for the update listener androidx.swiperefreshlayout's CircularProgressDrawable puts on its
// animator: each frame blends the ring's color, moves its trim and rotation and redraws.
package ui.progress;

import android.animation.ValueAnimator;

public final class CircularProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircularProgressDrawable drawable;
    public final CircularProgressState state;

    public CircularProgressUpdateListener(CircularProgressDrawable drawable, CircularProgressState state) {
        this.drawable = drawable;
        this.state = state;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float interpolatedTime = (Float) animation.getAnimatedValue();
        CircularProgressDrawable.updateColor(interpolatedTime, state);
        drawable.applyProgress(interpolatedTime, state, false);
        drawable.invalidateSelf();
    }
}
