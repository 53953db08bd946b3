// Stands in for kotlinx.coroutines' internal ScopeCoroutine (kotlinx.coroutines.internal) under the
// obfuscated name wi.q_2: the coroutine of coroutineScope/withContext blocks, which flow checks walk
// through to reach the collecting job. No stand-in coroutine is of this type.
@file:Suppress("ClassName")

package wi

abstract class q_2 {
    /** makeCompletingOnce: with no children to wait for, the proposed state is the final one. */
    open fun W(proposedUpdate: Any?): Any? = proposedUpdate
}
