// Stands in for WorkManager's OperationImpl (androidx.work.impl.OperationImpl) under the obfuscated
// name app.work.D_2: the operation's state (a LiveData) and its future; c is Operation.IN_PROGRESS.
@file:Suppress("ClassName")

package app.work

import java.util.concurrent.Future

class D_2(@JvmField val a: androidx.lifecycle.c0_2<*>, @JvmField val b: Future<*>) {
    companion object {
        /** Operation.IN_PROGRESS */
        @JvmField
        val c: Any = "IN_PROGRESS"

        /** Operation.SUCCESS */
        @JvmField
        val d: Any = "SUCCESS"
    }
}
