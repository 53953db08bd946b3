// Stand-in for kotlin-reflect's storage NotNullLazyValue (LockBasedStorageManager.createLazyValue): computed once.
package storage

class LazyValue(@JvmField val storageManager: Any?, compute: () -> Any?) : () -> Any? {
    private val value by lazy(compute)
    override fun invoke(): Any? = value
}
