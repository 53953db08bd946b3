// Stands in for Compose's Saver (runtime.saveable, SaverKt's SaverImpl) under the obfuscated name
// Fe.a_2: a the save function, b the restore function.
@file:Suppress("ClassName")

package Fe

class a_2(@JvmField val a: Any?, @JvmField val b: Any?)
