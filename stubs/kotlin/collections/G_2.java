// Stands in for kotlin.collections' CollectionsKt (served: the Kotlin standard library) under the
// obfuscated name kotlin.collections.G_2: w(predicate, list) is MutableList.removeAll(predicate), t
// addAll, M last, R joinToString, b0 plus, H dropLast(1).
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

    /** addAll(destination, elements): the elements are added to destination in order. */
    public static <T> boolean t(Iterable<? extends T> elements, java.util.Collection<T> destination) {
        return CollectionsKt.addAll(destination, elements);
    }

    /** last(list) */
    public static <T> T M(java.util.List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    /** joinToString(iterable, separator) with the other arguments at their defaults (mask). */
    public static <T> String R(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Object truncated, int mask) {
        return CollectionsKt.joinToString(iterable, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", null);
    }

    /** plus(collection, elements) */
    public static <T> java.util.List<T> b0(java.util.Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }

    /** The list without its last element (dropLast(list, 1)). */
    public static <T> java.util.List<T> H(java.util.List<? extends T> list) {
        return CollectionsKt.dropLast(list, 1);
    }
}
