// Stand-in for ViewBinding's ViewBindings.findChildViewById under the name views.ViewFinder.findChild.
package views

import android.view.View

object ViewFinder {
    @JvmStatic
    fun findChild(rootView: View?, id: Int): View? = androidx.viewbinding.ViewBindings.findChildViewById<View>(rootView, id)
}
