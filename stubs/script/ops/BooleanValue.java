// Stands in for part of Tag Manager's script runtime (Play services' internal measurement code, not
// served) that the copied script functions (script.ops.ListOps, OpcodeFunction, ValueFunctionA/B/C) use.
package script.ops;

/** A boolean of the tag script. */
public final class BooleanValue extends ScriptValue {
    public static final BooleanValue DEFAULT = new BooleanValue(false);

    public final Boolean value;

    public BooleanValue(Boolean value) {
        this.value = value;
    }
}
