/*
 * Animation listener whose end behaviour is chosen by the int given at construction. 0 runs one
 * end path on the layout. Any other value replaces the layout's B with a 150 ms
 * SwipeRefreshScaleAnimation started on t. Start and repeat do nothing for any value.
 */
package ui.progress;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimationListener implements Animation.AnimationListener
{
    public final SwipeRefreshLayout layout;
    /**
     * 0 selects the first branch of onAnimationEnd. Every other value, not only 1 or 2, takes the
     * default branch.
     */
    public final int delegate;

    public SwipeRefreshAnimationListener(SwipeRefreshLayout swipeRefreshLayout, int i)
    {
        delegate = i;
        layout = swipeRefreshLayout;
    }

    private void onHideAnimationEnd(Animation animation)
    {
    }

    private void onScaleAnimationEnd(Animation animation)
    {
    }

    private void onRefreshAnimationEnd(Animation animation)
    {
    }

    private void onStartAnimationEnd(Animation animation)
    {
    }

    public final void onAnimationEnd(Animation animation)
    {
        switch (delegate)
        {
        case 0:
        {
            final SwipeRefreshLayout swipeRefreshLayout = layout;
            // When c is set, z gets alpha 255 and is started; otherwise l() is the only call made.
            if (swipeRefreshLayout.c)
            {
                swipeRefreshLayout.z.setAlpha(255);
                swipeRefreshLayout.z.start();
                // onRefresh is called only when E is true and b is not null; a null b is skipped
                // without error.
                if (swipeRefreshLayout.E)
                {
                    OnRefreshListener onrefreshlistener = swipeRefreshLayout.b;
                    if (onrefreshlistener != null) {
                        onrefreshlistener.onRefresh();
                    }
                }
                // n takes t's current top after the refresh call.
                swipeRefreshLayout.n = swipeRefreshLayout.t.getTop();
            }
            else
            {
                swipeRefreshLayout.l();
            }
            return;
        }
        default:
        {
            final SwipeRefreshLayout swipeRefreshLayout = layout;
            // Each time this branch runs, a new SwipeRefreshScaleAnimation built with argument 1
            // replaces B and is given a 150 ms duration.
            swipeRefreshLayout.B = new SwipeRefreshScaleAnimation(swipeRefreshLayout, 1);
            swipeRefreshLayout.B.setDuration(150L);
            CircleView circleview = swipeRefreshLayout.t;
            // The listener is set to null and the current animation cleared before B starts on t,
            // so B runs without that listener attached.
            circleview.animationListener = null;
            circleview.clearAnimation();
            swipeRefreshLayout.t.startAnimation(swipeRefreshLayout.B);
            return;
        }
        }
    }

    public final void onAnimationRepeat(Animation animation)
    {
        int mListener = this.delegate;
        switch (mListener)
        {
        // Every case, including default, returns at once.
        default:
        case 0:
        case 1:
        case 2:
            return;
        }
    }

    public final void onAnimationStart(Animation animation)
    {
        int mListener = this.delegate;
        switch (mListener)
        {
        // As in onAnimationRepeat, every value of delegate returns without doing anything.
        default:
        case 0:
        case 1:
        case 2:
            return;
        }
    }
}
