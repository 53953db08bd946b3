// Stands in for part of Tag Manager's script runtime (Play services' internal measurement code, not
// served) that the copied script functions (script.ops.ListOps, OpcodeFunction, ValueFunctionA/B/C) use.
package script.ops;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A value of the tag script (the scope's p_2): its own named properties, and the built-in methods
 * its type answers to. Every value has hasOwnProperty; lists and strings add their own.
 */
public class ScriptValue extends com.google.android.gms.internal.measurement.p_2 {
    /** Own properties by name; null until the first one is set. */
    public HashMap<String, ScriptValue> properties;

    /** The own property, or undefined when there is none. */
    public ScriptValue getProperty(String name) {
        ScriptValue value = properties == null ? null : properties.get(name);
        return value == null ? CompletionValue.UNDEFINED : value;
    }

    /** Sets an own property; a null value removes it. */
    public void setProperty(String name, ScriptValue value) {
        if (properties == null) {
            properties = new HashMap<>();
        }
        if (value == null) {
            properties.remove(name);
        } else {
            properties.put(name, value);
        }
    }

    public boolean hasMethod(String name) {
        return "hasOwnProperty".equals(name);
    }

    public Invocable getMethod(String name) {
        if ("hasOwnProperty".equals(name)) {
            return ListOps.instance;
        }
        throw new IllegalArgumentException(name + " is not a function");
    }

    /** The names a for-in loop visits: the own property names, as strings. */
    public Iterator<ScriptValue> propertyIterator() {
        ArrayList<ScriptValue> keys = new ArrayList<>();
        if (properties != null) {
            for (String key : properties.keySet()) {
                keys.add(new StringValue(key));
            }
        }
        return keys.iterator();
    }
}
