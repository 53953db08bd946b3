// Stands in for Jetpack Compose animation core (androidx.compose.animation.core.Transition) under its
// obfuscated name z.l0_2: c() is currentState, d the target state holder (d.getValue()), f() the
// segment. No animation runs here: a transition settles on its target at once.
package z;

public class l0_2 {
    /** The target state holder (value read both as .value and getValue()). */
    public static final class TargetState {
        private Object value;

        TargetState(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }

    public final TargetState d;
    public final String label;
    private Object current;

    public l0_2(Object initial, String label) {
        this.d = new TargetState(initial);
        this.label = label;
        this.current = initial;
    }

    /** currentState */
    public Object c() {
        return current;
    }

    /** segment: the (initial, target) pair the transition is in. */
    public kotlin.Pair<Object, Object> f() {
        return new kotlin.Pair<>(current, d.getValue());
    }

    /** animateTo: the new target becomes the current state at once. */
    public void animateTo(Object target) {
        d.setValue(target);
        current = target;
    }
}
