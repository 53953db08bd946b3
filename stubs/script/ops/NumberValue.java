// Stands in for part of Tag Manager's script runtime (Play services' internal measurement code, not
// served) that the copied script functions (script.ops.ListOps, OpcodeFunction, ValueFunctionA/B/C) use.
package script.ops;

/** A number of the tag script (a double, with NaN and the infinities). */
public final class NumberValue extends ScriptValue {
    public final Double value;

    public NumberValue(Double value) {
        this.value = value;
    }
}
