// Stands in for a library's future-backed task (futuretasks.CallableTask): the future its callable
// completes.
package futuretasks

import threads.ResultFuture

class CallableTask(@JvmField val future: ResultFuture<Any?> = ResultFuture())
