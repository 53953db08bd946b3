// Stands in for androidx.viewbinding.ViewBindings (findChildViewById) under the name
// app.ui.util.ViewLookup.findChildView that the generated-binding code of the onboarding screens uses.
package app.ui.util

import android.view.View

object ViewLookup {
    @JvmStatic
    fun findChildView(rootView: View, id: Int): View? = app.viewbinding.ViewLookup.findChildViewById(rootView, id)
}
