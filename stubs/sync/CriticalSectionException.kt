// Stand-in for Firebase transport's SynchronizationException (sync.CriticalSectionException).
package sync

class CriticalSectionException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
