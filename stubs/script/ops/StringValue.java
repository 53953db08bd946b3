// Stands in for part of Tag Manager's script runtime (Play services' internal measurement code, not
// served) that the copied script functions (script.ops.ListOps, OpcodeFunction, ValueFunctionA/B/C) use.
package script.ops;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A string of the tag script. Besides hasOwnProperty it answers to the string methods of
 * OpcodeFunction (opcodes 20 to 29).
 */
public final class StringValue extends ScriptValue {
    private static final String[] METHODS = {
        "charAt", "concat", "indexOf", "lastIndexOf", "match", "replace", "search", "slice", "split", "substring",
    };

    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    private static int methodIndex(String name) {
        for (int i = 0; i < METHODS.length; i++) {
            if (METHODS[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean hasMethod(String name) {
        return methodIndex(name) >= 0 || super.hasMethod(name);
    }

    @Override
    public Invocable getMethod(String name) {
        int index = methodIndex(name);
        return index >= 0 ? new OpcodeFunction(20 + index) : super.getMethod(name);
    }

    /** A for-in loop over a string visits its character indices. */
    @Override
    public Iterator<ScriptValue> propertyIterator() {
        ArrayList<ScriptValue> keys = new ArrayList<>();
        for (int i = 0; i < value.length(); i++) {
            keys.add(new StringValue(Integer.toString(i)));
        }
        return keys.iterator();
    }
}
