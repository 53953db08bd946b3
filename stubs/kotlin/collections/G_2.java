// Stands in for kotlin.collections' CollectionsKt (served: the Kotlin standard library) under the
// obfuscated name kotlin.collections.G_2: w(predicate, list) is MutableList.removeAll(predicate).
// It hands on.
package kotlin.collections;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class G_2 {
    private G_2() {
    }

    public static <T> boolean w(Function1<? super T, Boolean> predicate, List<T> list) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
