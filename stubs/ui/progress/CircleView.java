// Stands in for androidx.swiperefreshlayout's CircleImageView under the name the copied refresh code
// uses: the round view the spinner sits in, telling its animation listener when an animation on it
// starts and ends.
package ui.progress;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.ImageView;

public class CircleView extends ImageView {
    public Animation.AnimationListener animationListener;

    public CircleView(Context context) {
        super(context);
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) animationListener.onAnimationStart(getAnimation());
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (animationListener != null) animationListener.onAnimationEnd(getAnimation());
    }
}
