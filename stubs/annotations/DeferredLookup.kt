// Stand-in for kotlin-reflect's deferred lookups: a key looked up in a source, resolved on demand; and
// KotlinRetention (named RetentionKind by the code).
package annotations

class DeferredLookup(@JvmField val source: Source, @JvmField val key: Any?) {
    fun interface Source {
        fun lookup(key: Any?): Entry
    }

    fun interface Entry {
        fun resolve(): Any?
    }
}

enum class RetentionKind { RUNTIME, BINARY, SOURCE }
