/*
 * Passes a drag delta through the state's onDelta function and records the direction of the
 * result: a positive result sets scrolledForward and a negative one sets scrolledBackward. A NaN
 * delta returns 0 and leaves both flags untouched.
 */
package app.scroll;

import kotlin.jvm.functions.Function1;

public final class DragDeltaMapper implements Coercion {
    public final Event state;

    public DragDeltaMapper(Event stateInput) {
        this.state = stateInput;
    }

    @Override
    public final float coerce(float delta) {
        if (Float.isNaN(delta)) {
            return 0.0f;
        }

        Event s = this.state;
        float result = ((Number) ((Function1) s.onDelta).invoke(Float.valueOf(delta))).floatValue();

        boolean flag = result > 0.0f;
        s.scrolledForward.setValue(Boolean.valueOf(flag));
        flag = result < 0.0f;
        s.scrolledBackward.setValue(Boolean.valueOf(flag));

        return result;
    }
}
