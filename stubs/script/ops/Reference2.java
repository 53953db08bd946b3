// Stands in for part of Tag Manager's script runtime (Play services' internal measurement code, not
// served) that the copied script functions (script.ops.ListOps, OpcodeFunction, ValueFunctionA/B/C) use.
package script.ops;

/** A script value that only the interpreter handles (typeof refuses it). */
public class Reference2 extends ScriptValue {
}
