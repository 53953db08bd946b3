// Stand-in for androidx.viewbinding: ViewBinding and ViewBindings.findChildViewById.
package androidx.viewbinding

import android.view.View
import android.view.ViewGroup

interface ViewBinding {
    val root: View
}

object ViewBindings {
    /** The first view with [id] among the direct and nested children of [rootView] (not the root itself). */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View?, id: Int): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val v: T? = rootView.getChildAt(i).findViewById(id)
            if (v != null) return v
        }
        return null
    }
}
