// Stands in for Compose material3's FadeInFadeOutState (the snackbar host's cross-fade: the key shown
// now, the items kept while they fade, the scope to recompose) under the name app.dispatch6.DeferredAction
// reads (MeasurementConfig), and its item filter (ViewKeyPredicate, kind 1: the item of that key).
package app.dispatch6

class MeasurementConfig {
    var current: Any? = null
    val pending: MutableList<Any?> = ArrayList()
    var scope: FadeScope? = null
}

/** An item that fades: its key (the snackbar data it shows). */
class FadeItem(val key: Any?)

/** The recompose scope of the host and the composition that owns it. */
class FadeScope(val composition: FadeComposition?)

fun interface FadeComposition {
    fun invalidate(scope: FadeScope, instance: Any?): Any?
}

class ViewKeyPredicate(private val key: Any?, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = (item as? FadeItem)?.key == key
}
