// Stands in for part of Tag Manager's script runtime (Play services' internal measurement code, not
// served) that the copied script functions (script.ops.ListOps, OpcodeFunction, ValueFunctionA/B/C) use.
package script.ops;

import app.preferences.ContextHolder;

/**
 * The order sort uses without a comparator (kind 0): the two values compared by their string
 * forms, giving -1, 0 or 1.
 */
public final class DefaultOrder implements Invocable {
    public final int kind;

    public DefaultOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public ScriptValue invoke(ContextHolder scope, ScriptValue... args) {
        int order = ValueOps.asString(args[0]).compareTo(ValueOps.asString(args[1]));
        return new NumberValue((double) Integer.signum(order));
    }
}
