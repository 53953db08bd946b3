// Stand-in for Firebase transport's SynchronizationGuard.CriticalSection (sync.GuardedWork).
package sync

interface GuardedWork {
    fun execute(): Any?
}
