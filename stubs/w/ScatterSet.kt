// Stands in for androidx.collection's ScatterSet (H_2, c = contains), MutableScatterSet (J_2), MutableScatterMap
// (G_2) and ScatterMapKt (O_2) under their obfuscated names: the real-named stand-ins serve both.
package w

typealias H_2<E> = androidx.collection.ScatterSet<E>
typealias J_2<E> = androidx.collection.MutableScatterSet<E>

/** MutableScatterMap under its obfuscated name. */
typealias G_2<K, V> = androidx.collection.MutableScatterMap<K, V>

/** ScatterMapKt under its obfuscated name: a is EmptyGroup. */
object O_2 {
    @JvmField
    val a: LongArray = androidx.collection.ScatterMapKt.EmptyGroup
}
