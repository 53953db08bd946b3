// Stands in for part of Tag Manager's script runtime (Play services' internal measurement code, not
// served) that the copied script functions (script.ops.ListOps, OpcodeFunction, ValueFunctionA/B/C) use.
package script.ops;

import app.preferences.ContextHolder;

/** An operation the tag script can call: built-ins and the functions script values hold. */
public interface Invocable {
    ScriptValue invoke(ContextHolder scope, ScriptValue... args);

    default ScriptValue call(ContextHolder scope, ScriptValue... args) {
        return invoke(scope, args);
    }
}
