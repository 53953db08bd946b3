// Stand-in for kotlinx-coroutines' Mutex under app.locks (SimpleMutex, MutexFactory.create = Mutex()).
package app.locks

import kotlinx.coroutines.sync.Mutex

typealias SimpleMutex = Mutex

object MutexFactory {
    @JvmStatic
    fun create(): Mutex = Mutex()
}
