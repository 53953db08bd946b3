// Stands in for the checked-icon animator listener of Material's MaterialCardViewHelper under the name
// app.card.CardViewHelper builds it by (kind 1): each frame fades the checked icon in or out and keeps
// the animation's progress on the helper.
package app.anim;

import android.animation.ValueAnimator;

import app.card.CardViewHelper;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final CardViewHelper helper;

    public ProgressUpdateListener(int kind, CardViewHelper helper) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (Float) animation.getAnimatedValue();
        helper.checkable.setAlpha((int) (255.0f * progress));
        helper.checkedProgress = progress;
    }
}
