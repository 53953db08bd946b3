// Stands in for the (IOException) -> Unit callback Okio-style sinks report a hidden failure to, under
// the name app.diskcache.FaultHidingSink uses.
package callbacks

fun interface ErrorHandler {
    fun invoke(error: Exception)
}
