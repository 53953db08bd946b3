// Stands in for ViewBinding's ViewBindings under the obfuscated name app.ui.util.a_2: p is
// findChildViewById (the home landing's generated binding looks its children up with it).
@file:Suppress("ClassName")

package app.ui.util

import android.view.View

object a_2 {
    @JvmStatic
    fun p(rootView: View, id: Int): View? = androidx.viewbinding.ViewBindings.findChildViewById<View>(rootView, id)
}
