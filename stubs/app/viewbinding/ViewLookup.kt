// Stands in for androidx.viewbinding.ViewBindings (findChildViewById) under the name
// app.imageloading.ImageRequestHandler uses.
package app.viewbinding

import android.view.View
import android.view.ViewGroup

object ViewLookup {
    /** As ViewBindings: the first direct child of [rootView] with [id], or null. */
    fun findChildViewById(rootView: View, id: Int): View? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }
}
