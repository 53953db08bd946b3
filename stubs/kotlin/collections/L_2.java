// Stands in for the Kotlin standard library's EmptyList (served) under the obfuscated name
// kotlin.collections.L_2: a is the empty list, here typed as the list of type-argument serializers
// the decompiled getContextual calls pass it as.
package kotlin.collections;

import java.util.Collections;
import java.util.List;

public final class L_2 {
    public static final List<kotlinx.serialization.KSerializer<?>> a = Collections.emptyList();

    private L_2() {
    }
}
