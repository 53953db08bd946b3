// Stands in for androidx.collection's ScatterSet (H_2, c = contains) and MutableScatterSet (J_2)
// under their obfuscated names: the real-named stand-ins in androidx.collection serve both.
package w

typealias H_2<E> = androidx.collection.ScatterSet<E>
typealias J_2<E> = androidx.collection.MutableScatterSet<E>
