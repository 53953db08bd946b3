// Stand-in for kotlin-reflect's StorageManager / LockBasedStorageManager and its memoized functions:
// each key's value is computed once under the storage lock and then reused.
package storage

interface StorageProvider

class MemoizedLookup(private val lock: Any, private val compute: (Any?) -> Any?) {
    private val values = HashMap<Any?, Any?>()

    fun invoke(key: Any?): Any? = synchronized(lock) {
        if (values.containsKey(key)) values[key] else compute(key).also { values[key] = it }
    }
}

open class LockingStorage : StorageProvider {
    private val lock = Any()
    fun createMemoized(compute: (Any?) -> Any?): MemoizedLookup = MemoizedLookup(lock, compute)
}

/** kotlin-reflect's LockBasedStorageManager as the type eraser names it; [debugText] names it. */
class LockBasedStorage(@JvmField val debugText: String) : LockingStorage() {
    fun createMemoizedFunction(compute: (Any?) -> Any?): MemoizedFunction = createMemoized(compute)
}

typealias MemoizedFunction = MemoizedLookup
