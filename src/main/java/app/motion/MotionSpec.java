/*
 * Turns animator resources into per-property timing and value tables. createFromResource inflates
 * a resource and passes either the set's child animators or a lone animator wrapped in a list to
 * createFromAnimators. That method reads each ObjectAnimator's property name, value holders,
 * delay, duration, interpolator and repeat settings into two maps keyed by property name. equals
 * and hashCode use only the timings map.
 */
package app.motion;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.collection.SimpleArrayMap;

import java.util.ArrayList;

public final class MotionSpec {
    /**
     * Maps a property name to its MotionTiming; this is the only state that equals and hashCode
     * look at.
     */
    public final SimpleArrayMap timings = new SimpleArrayMap(0);
    /**
     * Maps a property name to the animator's PropertyValuesHolder array; equals does not compare
     * it.
     */
    public final SimpleArrayMap propertyValues = new SimpleArrayMap(0);

    public static MotionSpec createFromResource(Context context, int id) {
        try {
            Animator loadAnimator = AnimatorInflater.loadAnimator(context, id);
            if (loadAnimator instanceof AnimatorSet) {
                // Only the direct children are used. A nested AnimatorSet among them makes
                // createFromAnimators throw, and the catch below turns that into a logged null.
                return createFromAnimators(((AnimatorSet) loadAnimator).getChildAnimations());
            }
            if (loadAnimator != null) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(loadAnimator);
                return createFromAnimators(arrayList);
            }
            // A null from the inflater gives null without logging.
            return null;
        } catch (Exception e) {
            // The id is logged in hex, so 2131034112 appears as 0x7f050000.
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(id), e);
            return null;
        }
    }

    public static MotionSpec createFromAnimators(ArrayList animators) {
        MotionSpec motionSpec = new MotionSpec();
        int size = animators.size();
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) animators.get(i);
            if (animator instanceof ObjectAnimator) {
                ObjectAnimator objectAnimator = (ObjectAnimator) animator;
                String propertyName = objectAnimator.getPropertyName();
                PropertyValuesHolder[] values = objectAnimator.getValues();
                motionSpec.propertyValues.put(propertyName, values);
                long startDelay = objectAnimator.getStartDelay();
                long duration = objectAnimator.getDuration();
                TimeInterpolator interpolator = objectAnimator.getInterpolator();
                // Platform interpolators are swapped for the curve-based equivalents.
                if (!(interpolator instanceof AccelerateDecelerateInterpolator) && interpolator != null) {
                    if (interpolator instanceof AccelerateInterpolator) {
                        interpolator = MotionUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR;
                    } else if (interpolator instanceof DecelerateInterpolator) {
                        interpolator = MotionUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR;
                    }
                } else {
                    // A null interpolator and an AccelerateDecelerateInterpolator both become the
                    // fast-out-slow-in curve; an interpolator of any unlisted type is kept as it
                    // is.
                    interpolator = MotionUtils.FAST_OUT_SLOW_IN_INTERPOLATOR;
                }
                MotionTiming motionTiming = new MotionTiming();
                motionTiming.repeatCount = 0;
                motionTiming.repeatMode = 1;
                motionTiming.startDelay = startDelay;
                motionTiming.duration = duration;
                motionTiming.interpolator = interpolator;
                // The animator's own repeat count and mode overwrite the defaults set just above.
                motionTiming.repeatCount = objectAnimator.getRepeatCount();
                motionTiming.repeatMode = objectAnimator.getRepeatMode();
                motionSpec.timings.put(propertyName, motionTiming);
            } else {
                // One non-ObjectAnimator aborts the whole build, so no partial spec is returned.
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
            }
        }
        return motionSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionSpec)) {
            return false;
        }
        // Two specs with equal timings but different value holders compare equal.
        return this.timings.equals(((MotionSpec) obj).timings);
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    public final String toString() {
        // The output includes the identity hash, so two equal specs still print differently.
        return "\n" + MotionSpec.class.getName() + '{' + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }
}
