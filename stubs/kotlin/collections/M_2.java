// Stands in for kotlin.collections' EmptyMap (the Kotlin standard library's internal empty map, the
// object emptyMap() hands out) under the obfuscated name kotlin.collections.M_2; a is the instance.
package kotlin.collections;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class M_2 extends AbstractMap<Object, Object> implements Serializable {
    public static final M_2 a = new M_2();

    private M_2() {
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }

    @Override
    public String toString() {
        return "{}";
    }
}
