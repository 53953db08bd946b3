// Stands in for kotlinx.coroutines' Mutex under the obfuscated names the code uses (Ai.f_2, made
// by f_2.a(); d is lock, f unlock): a thin wrapper of the served Mutex.
package Ai

import kotlinx.coroutines.sync.Mutex

class f_2 private constructor(private val mutex: Mutex) : Mutex by mutex {
    suspend fun d(owner: Any?) = mutex.lock(owner)

    fun f(owner: Any?) = mutex.unlock(owner)

    companion object {
        fun a(): f_2 = f_2(Mutex())
    }
}
