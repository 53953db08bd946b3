// Stands in for the merged facade F0.c_2: here its kotlinx.serialization built-in helpers (served):
// C(serializer) is the serializer's nullable form, i(element) ListSerializer, j(key, value)
// MapSerializer. (The same class also holds Compose and AndroidX helpers, added by their owners.)
@file:Suppress("ClassName")

package F0

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable

object c_2 {
    @JvmStatic
    fun <T : Any> C(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable

    @JvmStatic
    fun <E> i(elementSerializer: KSerializer<E>): KSerializer<List<E>> = ListSerializer(elementSerializer)

    @JvmStatic
    fun <K, V> j(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Map<K, V>> =
        MapSerializer(keySerializer, valueSerializer)
}
