/*
 * Maps a fraction to an output from a table of evenly spaced key values. At or beyond the ends it
 * returns exactly 0 or 1; in between it hands StringUtils2.interpolate the two neighbouring keys
 * and the fraction through the current step.
 */
package app.interp;

import android.view.animation.Interpolator;

import util.StringUtils2;

public abstract class LookupInterpolator implements Interpolator {
    public final float stepSize;

    public final float[] keyValues;

    /**
     * Needs at least two values; stepSize is the input width of one step, 0.25 for five values.
     */
    public LookupInterpolator(float[] array) {
        this.keyValues = array;
        stepSize = 1.0f / (array.length - 1);
    }

    @Override
    public final float getInterpolation(float pos) {
        if (pos >= 1.0f) {
            return 1.0f;
        } else if (pos <= 0.0f) {
            return 0.0f;
        } else {
            int oldIndex = (int) (pos * (keyValues.length - 1));

            // Clamp so that the following key value still lies inside the table.
            int nextIndex = Math.min(oldIndex, keyValues.length - 2);

            // With five keys and pos 0.6: index 2, stepProgress 0.1, fraction 0.4.
            float stepProgress = pos - (nextIndex * stepSize);
            float currentStepSize = stepSize;

            float min = keyValues[nextIndex];
            float max = keyValues[nextIndex + 1];
            return StringUtils2.interpolate(max, min, stepProgress / currentStepSize, min);
        }
    }
}
