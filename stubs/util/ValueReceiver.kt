// Stands in for the Consumer a Snowplow session configuration is given (util.ValueReceiver): takes
// one value.
package util

fun interface ValueReceiver {
    fun accept(t: Any?)
}
