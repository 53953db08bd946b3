// Stands in for part of Tag Manager's script runtime (Play services' internal measurement code, not
// served) that the copied script functions (script.ops.ListOps, OpcodeFunction, ValueFunctionA/B/C) use.
package script.ops;

/** Base of the built-in operations that pick their body by a number. */
public abstract class BaseFunction implements Invocable {
}
