/*
 * Moves the spinner from one animator cycle to the next. On each repeat it fixes the ending values
 * as the next cycle's start, advances the colour, and either ends the closing pass or counts a
 * rotation. Start resets the count, and cancel and end do nothing.
 */
package ui.progress;

import android.animation.Animator;

public final class ProgressAnimatorListener implements Animator.AnimatorListener
{
    public final CircularProgressDrawable drawable;
    public final CircularProgressState state;

    public ProgressAnimatorListener(CircularProgressDrawable drawable, CircularProgressState state)
    {
        this.drawable = drawable;
        this.state = state;
    }

    public final void onAnimationCancel(Animator animator)
    {
    }

    public final void onAnimationEnd(Animator animator)
    {
    }

    public final void onAnimationRepeat(Animator animator)
    {
        CircularProgressDrawable drawable = this.drawable;
        CircularProgressState state = this.state;
        // A true flag makes applyProgress handle fraction 1.0, which it would otherwise skip, so
        // the values copied next are the cycle's true end.
        drawable.applyProgress(1.0F, state, true);
        state.startTrimStart = state.endTrimStart;
        state.startTrimEnd = state.endTrimEnd;
        state.startRotation = state.endRotation;
        // The colour index wraps: with three colours, index 2 moves to (2 + 1) % 3 = 0.
        state.setColorIndex((state.colorIndex + 1) % state.colors.length);
        if (drawable.finishing)
        {
            drawable.finishing = false;
            // Restarting with 1332 ms switches to the normal cycle. start() fires
            // onAnimationStart, which resets rotationCount to 0.
            animator.cancel();
            animator.setDuration(1332L);
            animator.start();
            if (state.finishing)
            {
                state.finishing = false;
                return;
            }
        }
        else
        {
            // rotationCount feeds the (fraction + rotationCount) * 216 canvas rotation, so each
            // cycle carries on from where the last one ended.
            drawable.rotationCount = drawable.rotationCount + 1.0F;
        }
    }

    public final void onAnimationStart(Animator animator)
    {
        drawable.rotationCount = 0.0F;
    }
}
