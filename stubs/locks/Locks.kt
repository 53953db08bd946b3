// Stand-in for Glide's DiskCacheWriteLocker.WriteLock and WriteLockPool (locks.LockEntry, locks.LockPool).
package locks

import java.util.ArrayDeque
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class LockEntry {
    @JvmField
    val lock: Lock = ReentrantLock()

    @JvmField
    var interestedThreads: Int = 0
}

/**
 * Glide's pool adds obtain and offer, holding ten.
 */
class LockPool(@Suppress("unused") kind: Int) {
    @JvmField
    val pool: ArrayDeque<LockEntry> = ArrayDeque()
}
