/*
 * An empty abstract base that only binds subclasses to the platform TypeEvaluator interface.
 */
package app.motion;

import android.animation.TypeEvaluator;

public abstract class TypeEvaluatorBase implements TypeEvaluator {
}
