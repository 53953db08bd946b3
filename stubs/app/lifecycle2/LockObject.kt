package app.lifecycle2

/**
 * Stands in for AndroidX lifecycle's internal SynchronizedObject (a plain monitor object on the
 * JVM), under the name app.lifecycle2.CloseableRegistry calls it by.
 */
class LockObject
