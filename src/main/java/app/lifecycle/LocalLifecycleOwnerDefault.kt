/*
 * Default for a missing LocalLifecycleOwner: invoking it always throws IllegalStateException.
 */
package app.lifecycle

object LocalLifecycleOwnerDefault : Function0<Nothing> {

  override fun invoke(): Nothing = throw
    IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
}
