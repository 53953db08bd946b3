// Stands in for a two-value result callback (listeners.ResultListener.onResult).
package listeners

fun interface ResultListener {
    fun onResult(first: Any?, second: Any?)
}
