// Stand-in for a list of continuations waiting under a lock (Compose's Latch / pausable clock awaiters).
package platform

class WaiterList {
    @JvmField val lock = Any()
    @JvmField val waiters: Any = ArrayList<Any?>()
}
