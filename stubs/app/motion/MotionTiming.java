// Stands in for Material's MotionTiming (com.google.android.material.animation) under the name
// app.motion.MotionSpec uses: one property's delay, duration, interpolator and repeat; timings with
// the same values are equal.
package app.motion;

import android.animation.TimeInterpolator;

public final class MotionTiming {
    public long startDelay;
    public long duration = 300L;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode = 1;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MotionTiming)) return false;
        MotionTiming that = (MotionTiming) o;
        if (startDelay != that.startDelay || duration != that.duration || repeatCount != that.repeatCount
                || repeatMode != that.repeatMode) return false;
        return interpolatorClass() == that.interpolatorClass();
    }

    /**
     * A null interpolator counts here as a null class. In Material, the getter substitutes its
     * default fast-out-slow-in interpolator, so a null interpolator and that one compare equal
     * there but not here.
     */
    private Class<?> interpolatorClass() {
        return interpolator != null ? interpolator.getClass() : null;
    }

    @Override
    public int hashCode() {
        int result = (int) (startDelay ^ (startDelay >>> 32));
        result = 31 * result + (int) (duration ^ (duration >>> 32));
        Class<?> c = interpolatorClass();
        result = 31 * result + (c != null ? c.hashCode() : 0);
        result = 31 * result + repeatCount;
        return 31 * result + repeatMode;
    }

    @Override
    public String toString() {
        return "\n" + getClass().getName() + '{' + Integer.toHexString(System.identityHashCode(this))
                + " delay: " + startDelay + " duration: " + duration + " interpolator: " + interpolatorClass()
                + " repeatCount: " + repeatCount + " repeatMode: " + repeatMode + "}\n";
    }
}
