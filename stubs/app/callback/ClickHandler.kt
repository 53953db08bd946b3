// Stand-in for the data-binding compiler's generated click callback (androidx.databinding's
// generated.callback.OnClickListener and its Listener) under the names the tree's bindings use:
// a binding is the ClickCallback, and each bound view gets a ClickHandler carrying its source id.
package app.callback

import android.view.View

fun interface ClickCallback {
    fun onClick(sourceId: Int)
}

class ClickHandler(@JvmField val listener: ClickCallback, @JvmField val sourceId: Int) : View.OnClickListener {
    override fun onClick(view: View?) = listener.onClick(sourceId)
}
