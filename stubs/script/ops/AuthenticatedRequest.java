// Stands in for part of Tag Manager's script runtime (Play services' internal measurement code, not
// served) that the copied script functions (script.ops.ListOps, OpcodeFunction, ValueFunctionA/B/C) use.
package script.ops;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A list (array) of the tag script. A missing element (a hole left by growing the list) is held
 * as null. Besides hasOwnProperty it answers to the list methods of ListOps (opcodes 1 to 19).
 */
public final class AuthenticatedRequest extends ScriptValue {
    private static final String[] METHODS = {
        "concat", "every", "filter", "forEach", "indexOf", "join", "lastIndexOf", "map", "pop", "push",
        "reduce", "reduceRight", "reverse", "shift", "slice", "some", "sort", "splice", "unshift",
    };

    public final ArrayList<ScriptValue> elements;

    public AuthenticatedRequest(ArrayList<ScriptValue> elements) {
        this.elements = elements;
    }

    /** Whether index holds an element (in range and not a hole). */
    public boolean hasElement(int index) {
        return index >= 0 && index < elements.size() && elements.get(index) != null;
    }

    /** The element at index, or undefined for a hole or an index out of range. */
    public ScriptValue get(int index) {
        return hasElement(index) ? elements.get(index) : CompletionValue.UNDEFINED;
    }

    public ScriptValue getElement(int index) {
        return get(index);
    }

    /** Grows the list with holes or cuts it to length. */
    public void setLength(int length) {
        app.parcel2.Assert.checkArgument(length >= 0);
        elements.ensureCapacity(length);
        while (elements.size() < length) {
            elements.add(null);
        }
        while (elements.size() > length) {
            elements.remove(elements.size() - 1);
        }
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
        return index >= 0 ? new ListOps(1 + index) : super.getMethod(name);
    }

    /** A for-in loop over a list visits the indices of its elements, then its own properties. */
    @Override
    public Iterator<ScriptValue> propertyIterator() {
        ArrayList<ScriptValue> keys = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i) != null) {
                keys.add(new StringValue(Integer.toString(i)));
            }
        }
        Iterator<ScriptValue> own = super.propertyIterator();
        while (own.hasNext()) {
            keys.add(own.next());
        }
        return keys.iterator();
    }
}
