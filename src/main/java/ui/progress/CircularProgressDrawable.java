/*
 * Draws an indeterminate circular progress spinner: an arc in the state's colour over a background
 * circle, optionally with an arrowhead, turned about the centre of the bounds. A repeating
 * ValueAnimator drives a fraction from 0 to 1. Its update listener and ProgressAnimatorListener
 * both work on the same CircularProgressState: applyProgress turns the fraction into trim and
 * rotation values, and updateColor blends colours near the end of each cycle. start copies the
 * current end values into the start ones and, when an arc is still showing, first runs a 666 ms
 * finishing pass. stop resets every value to zero and redraws.
 */
package ui.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.animation.LinearInterpolator;

import util.StringUtils2;
import app.interp.CurveInterpolator;

public final class CircularProgressDrawable extends Drawable implements Animatable
{
    /**
     * These are shared by every instance: the animator's linear timing, the curve applied to the
     * arc's growth and shrink, and the default colour list.
     */
    public static final LinearInterpolator linearInterpolator;
    public static final CurveInterpolator trimInterpolator;
    public static final int[] colors;
    /**
     * Built once in the constructor and reused. start and stop cancel it before changing its
     * duration or resetting state.
     */
    public final ValueAnimator animator;
    /**
     * True while the closing pass started by start() runs. ProgressAnimatorListener clears it at
     * the next repeat and restarts the normal cycle.
     */
    public boolean finishing;

    /**
     * Degrees by which draw turns the whole canvas. applyProgress sets it to (fraction +
     * rotationCount) * 216, and stop resets it to 0.
     */
    public float rotation;
    /**
     * Counts cycles since the animator last started. onAnimationStart resets it, and each repeat
     * outside the finishing pass adds one.
     */
    public float rotationCount;

    public final Resources resources;

    public final CircularProgressState state;

    static
    {
        // A single opaque black, so by default updateColor blends from black to black.
        colors = new int[]{ 0xff000000 };
        linearInterpolator = new LinearInterpolator();
        trimInterpolator = new CurveInterpolator(1);
    }

    public CircularProgressDrawable(Context context)
    {
        // Calling getClass() on a null context throws NullPointerException before anything else
        // runs.
        context.getClass();
        resources = context.getResources();
        final CircularProgressState state = new CircularProgressState();
        this.state = state;
        state.colors = colors;
        state.setColorIndex(0);
        // The stroke width lives in two places, the state field that draw uses for geometry and
        // the paint itself, and both must agree.
        state.strokeWidth = 2.5F;
        state.paint.setStrokeWidth(2.5F);
        invalidateSelf();
        final ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.addUpdateListener(new CircularProgressUpdateListener(this, state));
        // -1 is ValueAnimator.INFINITE and 1 is ValueAnimator.RESTART, so each cycle starts again
        // at 0 and fires onAnimationRepeat.
        animator.setRepeatCount(-1);
        animator.setRepeatMode(1);
        animator.setInterpolator(linearInterpolator);
        // Both listeners receive this drawable and the same state object that draw reads.
        animator.addListener(new ProgressAnimatorListener(this, state));
        this.animator = animator;
    }

    /**
     * Sets state.currentColor from colors[colorIndex], blending each ARGB channel linearly toward
     * the next colour once the fraction passes 0.75. Example: at 0.875 the factor is (0.875 -
     * 0.75) / 0.25 = 0.5, so blending 0xFF000000 toward 0xFFFFFFFF gives 0 + 255 * 0.5 = 127 in
     * each colour channel, which is 0xFF7F7F7F. An empty colors array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void updateColor(float interpolatedTime, CircularProgressState state)
    {
        final int a;
        final int r;
        final int g;
        final int b;
        final int endColor;

        // blend toward the next color during the last quarter
        if (interpolatedTime > 0.75f) {
            float adjustedInterp = (interpolatedTime - 0.75f) / (1.0f - 0.75f);
            int startColor = state.colors[state.colorIndex];
            // The modulo wraps the last index back to 0, so with a single colour the start and end
            // colours are the same.
            endColor = state.colors[(state.colorIndex + 1) % state.colors.length];
            a = (startColor >> 24) & 0xFF;
            r = (startColor >> 16) & 0xFF;
            g = (startColor >> 8) & 0xFF;
            b = startColor & 0xFF;
            // Addition and the int cast happen before each shift, and the shifts happen before the
            // ORs, so every channel lands in its own byte.
            state.currentColor = (a + (int)((((endColor >> 24) & 0xFF) - a) * adjustedInterp)) << 24
                | (r + (int)((((endColor >> 16) & 0xFF) - r) * adjustedInterp)) << 16
                | (g + (int)((((endColor >> 8) & 0xFF) - g) * adjustedInterp)) << 8
                 | (b + (int)(adjustedInterp * ((endColor & 0xFF) - b)));
            return;
        }
        state.currentColor = state.colors[state.colorIndex];
    }

    /**
     * Turns the animator fraction into the end trims and end rotation on state, and into this
     * drawable's canvas rotation. A true flag forces an update at fraction 1.0. onAnimationRepeat
     * passes true so that a cycle's final values are applied before they become the next cycle's
     * start.
     */
    public final void applyProgress(float interpolatedTime, CircularProgressState state, boolean flag)
    {
        // In the closing pass, endTrimStart moves from startTrimStart to 0.01 short of
        // startTrimEnd while endTrimEnd holds, and rotation is left alone. Example: with trims 0.2
        // and 0.6 at fraction 0.5, endTrimStart is 0.2 + (0.59 - 0.2) * 0.5 = 0.395.
        if (finishing)
        {
            updateColor(interpolatedTime, state);
            // For startRotation 0.5 this is floor(0.625) + 1 = 1.0. It is passed to interpolate
            // with startRotation as both of the other ends.
            float rotationOffset = (float)(Math.floor(state.startRotation / 0.8F) + 1.0);
            float startTrimStart = state.startTrimStart;
            float startTrimEnd = state.startTrimEnd;
            state.endTrimStart = startTrimStart + (startTrimEnd - 0.01f - startTrimStart) * interpolatedTime;
            state.endTrimEnd = startTrimEnd;

            float startRotation = state.startRotation;
            state.endRotation = StringUtils2.interpolate(rotationOffset, startRotation, interpolatedTime, startRotation);
            return;
        }

        // A fraction of exactly 1.0 without the flag is skipped and leaves the previous frame's
        // values in place.
        if (interpolatedTime != 1.0f || flag) {
            // The end rotation advances by up to about 0.21 of a turn over one cycle.
            final float startRotation = state.startRotation + 0.20999998f * interpolatedTime;
            float endTrimStart, endTrimEnd;

            // In the first half the start trim holds and the end trim grows from 0.01 toward 0.8
            // past it along trimInterpolator. At fraction 0.25 the curve is read at 0.5.
            if (interpolatedTime < 0.5f) {
                endTrimStart = state.startTrimStart;

                float factor = interpolatedTime / 0.5f;
                endTrimEnd = endTrimStart + (0.01f + trimInterpolator.getInterpolation(factor) * 0.79f);
            } else {
                // In the second half the end trim stays 0.79 past startTrimStart. The start trim
                // sits (1 - curve) * 0.79 + 0.01 below it, so as the curve value rises the arc
                // shrinks from its tail.
                endTrimEnd = state.startTrimStart + 0.79f;

                float factor = (interpolatedTime - 0.5f) / 0.5f;
                endTrimStart = endTrimEnd - ((1.0f - trimInterpolator.getInterpolation(factor)) * 0.79f + 0.01f);
            }

            // Example: at fraction 0.5 after two repeats, (0.5 + 2) * 216 = 540 degrees.
            float rotation = (interpolatedTime + this.rotationCount) * 216.0f;
            state.endTrimStart = endTrimStart;
            state.endTrimEnd = endTrimEnd;
            state.endRotation = startRotation;
            this.rotation = rotation;
        }
    }

    /**
     * Converts dp to pixels with the display density and resets the colour index. Example at
     * density 2: setSize(0) gives an outer radius of 22 px, a 6 px stroke and a 24 x 12 px arrow.
     * Arrow sizes are truncated to int.
     */
    public final void setSizeParameters(float centerRadius, float strokeWidth, float arrowWidth, float arrowHeight)
    {
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float density = displayMetrics.density;
        float strokeScaled = strokeWidth * density;
        CircularProgressState state = this.state;
        state.strokeWidth = strokeScaled;
        state.paint.setStrokeWidth(strokeWidth * density);
        state.outerRadius = centerRadius * density;
        state.setColorIndex(0);
        state.arrowWidth = (int)(arrowWidth * density);
        state.arrowHeight = (int)(arrowHeight * density);
    }

    public final void draw(Canvas canvas)
    {
        final Rect bounds = getBounds();
        // The save here is paired with the final restore, so the rotation does not leak into later
        // drawing on the canvas.
        canvas.save();
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        CircularProgressState state = this.state;
        RectF arcBounds = state.arcBounds;
        float outerRadius = state.outerRadius;
        // The radius is the outer radius plus half the stroke. When outerRadius is not positive,
        // the arc is fitted to the bounds instead. Example: 100 x 80 bounds, a stroke of 6 and an
        // arrow width of 24 at scale 1 give 40 - max(12, 3) = 28.
        float radius = state.strokeWidth / 2.0F + outerRadius;
        if (outerRadius <= 0.0F)
        {
            radius = Math.min(bounds.width(), bounds.height()) / 2.0F - Math.max((state.arrowWidth * state.arrowScale) / 2.0F, state.strokeWidth / 2.0F);
        }
        arcBounds.set(bounds.centerX() - radius, bounds.centerY() - radius, bounds.centerX() + radius, bounds.centerY() + radius);
        // Trims and rotation are fractions of a turn. Trims 0.1 and 0.4 with rotation 0.25 give a
        // start of 126 degrees and a sweep of 108.
        float startAngle = (state.endTrimStart + state.endRotation) * 360.0F;
        float sweepAngle = (state.endTrimEnd + state.endRotation) * 360.0F - startAngle;
        final Paint paint = state.paint;
        paint.setColor(state.currentColor);
        // setAlpha has to follow setColor, because setColor replaces the paint's alpha with the
        // colour's own.
        paint.setAlpha(state.alpha);
        float halfStroke = state.strokeWidth / 2.0F;
        // The background circle is drawn half a stroke inside the arc rectangle, and the rectangle
        // is widened back before the arc uses it. Reordering these steps would draw the arc at the
        // wrong radius.
        arcBounds.inset(halfStroke, halfStroke);
        canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(), arcBounds.width() / 2.0F, state.circlePaint);
        arcBounds.inset(-halfStroke, -halfStroke);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
        if (state.finishing)
        {
            Path path = state.arrow;
            // The arrow path is created on the first drawing that needs it and reset on later
            // ones.
            if (path == null)
            {
                state.arrow = new Path();
                state.arrow.setFillType(Path.FillType.EVEN_ODD);
            }
            else
            {
                path.reset();
            }
            float arcRadius = Math.min(arcBounds.width(), arcBounds.height()) / 2.0f;
            float arrowOffset = (state.arrowWidth * state.arrowScale) / 2.0F;
            // The triangle is built at the origin and moved to the arc's right edge, half a stroke
            // below the centre line. The canvas is then turned to the arc's end angle so the arrow
            // sits at the arc's tip.
            state.arrow.moveTo(0.0F, 0.0F);
            state.arrow.lineTo(state.arrowWidth * state.arrowScale, 0.0F);
            state.arrow.lineTo((state.arrowWidth * state.arrowScale) / 2.0F, state.arrowHeight * state.arrowScale);
            state.arrow.offset((arcBounds.centerX() + arcRadius) - arrowOffset, arcBounds.centerY() + state.strokeWidth / 2.0F);
            state.arrow.close();
            final Paint paint2 = state.arrowPaint;
            paint2.setColor(state.currentColor);
            paint2.setAlpha(state.alpha);
            canvas.save();
            canvas.rotate(startAngle + sweepAngle, arcBounds.centerX(), arcBounds.centerY());
            canvas.drawPath(state.arrow, paint2);
            canvas.restore();
        }
        canvas.restore();
    }

    public final int getAlpha()
    {
        return state.alpha;
    }

    public final int getOpacity()
    {
        // -3 is PixelFormat.TRANSLUCENT: the drawable has partly transparent pixels.
        return -3;
    }

    public final boolean isRunning()
    {
        return animator.isRunning();
    }

    public final void setAlpha(int i)
    {
        // Stored on the state; draw applies it to both the arc paint and the arrow paint.
        state.alpha = i;
        invalidateSelf();
    }

    public final void setColorFilter(ColorFilter colorfilter)
    {
        // Only the arc paint gets the filter; arrowPaint and circlePaint keep theirs.
        state.paint.setColorFilter(colorfilter);
        invalidateSelf();
    }

    public final void setSize(int i)
    {
        // 0 selects the larger size (11, 3, 12 and 6 dp). Every other value selects the smaller
        // one (7.5, 2.5, 10 and 5 dp).
        if (i == 0)
        {
            setSizeParameters(11.0F, 3.0F, 12.0F, 6.0F);
        } else
        {
            setSizeParameters(7.5F, 2.5F, 10.0F, 5F);
        }
        invalidateSelf();
    }

    public final void start()
    {
        // Cancelling first stops any running cycle before its end values are copied.
        animator.cancel();
        CircularProgressState state = this.state;
        state.startTrimStart = state.endTrimStart;
        state.startTrimEnd = state.endTrimEnd;
        state.startRotation = state.endRotation;
        // A visible arc, where the end trims differ, gets a 666 ms closing pass, half of the 1332
        // ms normal cycle. An empty arc resets everything and goes straight into the normal cycle.
        if (state.endTrimEnd != state.endTrimStart)
        {
            finishing = true;
            animator.setDuration(666L);
            animator.start();
            return;
        }
        state.setColorIndex(0);
        state.startTrimStart = 0.0F;
        state.startTrimEnd = 0.0F;
        state.startRotation = 0.0F;
        state.endTrimStart = 0.0F;
        state.endTrimEnd = 0.0F;
        state.endRotation = 0.0F;
        animator.setDuration(1332L);
        animator.start();
    }

    public final void stop()
    {
        // Unlike start, this clears the rotation and every trim and redraws, so the next start
        // begins from an empty arc.
        animator.cancel();
        rotation = 0.0F;
        CircularProgressState state = this.state;
        if (state.finishing)
        {
            state.finishing = false;
        }
        state.setColorIndex(0);
        state.startTrimStart = 0.0F;
        state.startTrimEnd = 0.0F;
        state.startRotation = 0.0F;
        state.endTrimStart = 0.0F;
        state.endTrimEnd = 0.0F;
        state.endRotation = 0.0F;
        invalidateSelf();
    }
}
