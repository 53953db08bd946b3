package util

import android.view.View
import kotlinx.serialization.builtins.nullable
import views.setVisible as showView

/**
 * The view helpers in the static form the search result handler calls them by
 * (util.BuiltinSerializers.setVisible).
 */
object BuiltinSerializers {
    /** Shows [view], or hides it: GONE when [gone], else INVISIBLE. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean, gone: Boolean) = view.showView(visible, gone)

    /** kotlinx.serialization's nullable form of [serializer] (the nullable serializer cache's step). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun nullable(serializer: kotlinx.serialization.KSerializer<*>): kotlinx.serialization.KSerializer<*> =
        (serializer as kotlinx.serialization.KSerializer<Any>).nullable
}
