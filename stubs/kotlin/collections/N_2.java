// Stands in for kotlin.collections' EmptySet (the Kotlin standard library's internal empty set, the
// object emptySet() hands out) under the obfuscated name kotlin.collections.N_2; a is the instance.
package kotlin.collections;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class N_2 extends AbstractSet<Object> implements Serializable {
    public static final N_2 a = new N_2();

    private N_2() {
    }

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
