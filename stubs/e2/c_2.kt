// Stands in for androidx.datastore's CorruptionHandler under the obfuscated name e2.c_2: t(error)
// handles a CorruptionException (the no-op handler rethrows it).
@file:Suppress("ClassName")

package e2

interface c_2 {
    fun t(error: b_2): Any?
}
