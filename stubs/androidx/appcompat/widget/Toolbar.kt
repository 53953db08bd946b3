// Stand-in for androidx.appcompat.widget.Toolbar (on the platform Toolbar) and SearchView (on the
// platform SearchView, with its own listener interfaces). Obfuscated member: Toolbar.u is
// setTitleTextAppearance.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet

open class Toolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    android.widget.Toolbar(context, attrs, defStyleAttr) {

    override fun setTitleTextAppearance(context: Context?, resId: Int) = u(context, resId)

    open fun u(context: Context?, resId: Int) = super.setTitleTextAppearance(context, resId)
}

open class SearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    android.widget.SearchView(context, attrs, defStyleAttr) {

    interface OnQueryTextListener {
        fun onQueryTextSubmit(query: String?): Boolean
        fun onQueryTextChange(newText: String?): Boolean
    }

    fun interface OnCloseListener {
        fun onClose(): Boolean
    }

    fun setOnQueryTextListener(listener: OnQueryTextListener?) {
        super.setOnQueryTextListener(listener?.let {
            object : android.widget.SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?) = it.onQueryTextSubmit(query)
                override fun onQueryTextChange(newText: String?) = it.onQueryTextChange(newText)
            }
        })
    }

    fun setOnCloseListener(listener: OnCloseListener?) {
        super.setOnCloseListener(listener?.let { l -> android.widget.SearchView.OnCloseListener { l.onClose() } })
    }
}
