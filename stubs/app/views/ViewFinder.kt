// Stand-in for ViewBinding's ViewBindings.findChildViewById (app.views.ViewFinder), untyped.
package app.views

import android.view.View

object ViewFinder {
    @JvmStatic
    fun findChildViewById(rootView: View?, id: Int): View? = androidx.viewbinding.ViewBindings.findChildViewById<View>(rootView, id)
}
