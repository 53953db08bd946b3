package script.ops;

/** A number of the tag script (a double, with NaN and the infinities). */
public final class NumberValue extends ScriptValue {
    public final Double value;

    public NumberValue(Double value) {
        this.value = value;
    }
}
