package script.ops;

import java.util.HashMap;

/** An object of the tag script: its entries are its properties. A read-only object ignores writes. */
public final class ObjectValue extends ScriptValue {
    public boolean readOnly;

    public ObjectValue(HashMap<String, ScriptValue> entries) {
        this.properties = entries;
    }
}
