// Stand-in for Glide's FactoryPools.threadSafe and androidx.core Pools.Pool, as SafeKeyGenerator uses
// them: a synchronized pool of at most maxSize digest containers that makes a new one when empty.
package app.pool

import app.digest.DigestHolder

interface Pool<T> {
    fun acquire(): T
    fun release(instance: T): Boolean
}

object ObjectPools {
    @JvmStatic
    fun create(maxSize: Int, @Suppress("UNUSED_PARAMETER") factory: Any?): Pool<DigestHolder> = object : Pool<DigestHolder> {
        private val free = ArrayDeque<DigestHolder>()

        @Synchronized
        override fun acquire(): DigestHolder = free.removeLastOrNull() ?: DigestHolder()

        @Synchronized
        override fun release(instance: DigestHolder): Boolean {
            if (free.size >= maxSize || free.any { it === instance }) return false
            instance.messageDigest.reset()
            free.addLast(instance)
            return true
        }
    }
}
