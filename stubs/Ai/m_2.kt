// Stands in for kotlinx.coroutines' Semaphore factory (SemaphoreKt.Semaphore) under the obfuscated
// name Ai.m_2.a: a served Semaphore with the given permits.
@file:Suppress("ClassName")

package Ai

import kotlinx.coroutines.sync.Semaphore

object m_2 {
    @JvmStatic
    fun a(permits: Int): Semaphore = Semaphore(permits)
}
