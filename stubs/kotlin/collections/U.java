// Stands in for kotlin.collections' MapsKt.emptyMap (served: the Kotlin standard library) under the
// obfuscated name kotlin.collections.U (d()); it hands on.
package kotlin.collections;

import java.util.Map;

public final class U {
    private U() {
    }

    @SuppressWarnings("rawtypes")
    public static Map d() {
        return MapsKt.emptyMap();
    }
}
