/*
 * Holds shared interpolator instances and linear-interpolation helpers for floats and ints.
 * clampedLerp turns a value into a fraction of a sub-range and then calls lerp.
 */
package app.motion;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.interp.CurveInterpolator;
import util.StringUtils2;

public abstract class MotionUtils {
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    public static final CurveInterpolator FAST_OUT_LINEAR_IN_INTERPOLATOR = new CurveInterpolator(CurveInterpolator.DEFAULT_MODE);
    public static final CurveInterpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new CurveInterpolator(1);
    public static final CurveInterpolator LINEAR_OUT_SLOW_IN_INTERPOLATOR = new CurveInterpolator(0);

    public static float lerp(float f10, float f11, float f12) {
        // The parameters are start, end and fraction, in the order that clampedLerp passes them.
        return StringUtils2.interpolate(f11, f10, f12, f10);
    }

    // Maps f14 from [f12, f13] onto [f10, f11], clamping outside that range.
    public static float clampedLerp(float f10, float f11, float f12, float f13, float f14) {
        if (f14 <= f12) {
            return f10;
        }
        if (f14 >= f13) {
            return f11;
        }
        // Mapping 15 from [10, 20] passes a fraction of 0.5 to lerp. When f12 equals f13, one of
        // the early returns always fires, so this division is never reached.
        return lerp(f10, f11, (f14 - f12) / (f13 - f12));
    }

    public static int lerpInt(int i10, float f10, int i11) {
        // The scaled span is rounded before the start is added: from 10 to 20 at 0.26 gives
        // round(2.6) = 3, so the result is 13.
        return Math.round(f10 * ((float) (i11 - i10))) + i10;
    }
}
