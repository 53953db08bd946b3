// Stands in for part of Tag Manager's script runtime (Play services' internal measurement code, not
// served) that the copied script functions (script.ops.ListOps, OpcodeFunction, ValueFunctionA/B/C) use.
package script.ops;

/** A function of the tag script: the operation it runs when called (one operation, two names). */
public final class FunctionValue extends ScriptValue {
    public final Invocable function;
    public final Invocable invocable;

    public FunctionValue(Invocable function) {
        this.function = function;
        this.invocable = function;
    }
}
