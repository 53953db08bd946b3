// Stands in for part of Tag Manager's script runtime (Play services' internal measurement code, not
// served) that the copied script functions (script.ops.ListOps, OpcodeFunction, ValueFunctionA/B/C) use.
package script.ops;

import java.util.HashMap;

/** An object of the tag script: its entries are its properties. A read-only object ignores writes. */
public final class ObjectValue extends ScriptValue {
    public boolean readOnly;

    public ObjectValue(HashMap<String, ScriptValue> entries) {
        this.properties = entries;
    }
}
