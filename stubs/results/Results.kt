// Stand-in for androidx.activity.result under the alias package the tree names: ResultCallback is
// ActivityResultCallback (its method called handleResult), ActivityOutcome is ActivityResult.
package results

typealias ActivityOutcome = androidx.activity.result.ActivityResult

fun interface ResultCallback : androidx.activity.result.ActivityResultCallback<Any?> {
    fun handleResult(result: Any?)
    override fun onActivityResult(result: Any?) = handleResult(result)
}
