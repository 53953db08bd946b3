// Stand-in for androidx.appcompat.widget.Toolbar (on the platform Toolbar) and SearchView (on the
// platform SearchView, with its own listener interfaces). Obfuscated members: Toolbar.u is
// setTitleTextAppearance; SearchView's (K, x0, w0, p, u, w ...) are those its query-text watcher reads.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText

open class Toolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    android.widget.Toolbar(context, attrs, defStyleAttr) {

    override fun setTitleTextAppearance(context: Context?, resId: Int) = u(context, resId)

    open fun u(context: Context?, resId: Int) = super.setTitleTextAppearance(context, resId)

    /** mMenuHostHelper: the menu providers asked first for a selected item. */
    @JvmField
    val G = T1.MenuHostHelper(null)

    /** mOnMenuItemClickListener. */
    @JvmField
    var I: Any? = null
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

    // ---- appcompat SearchView's obfuscated members, for its query-text watcher ----
    /** mOnQueryChangeListener: the listener last set. */
    @JvmField
    var K: Any? = null

    /** mUserQuery */
    @JvmField
    var x0: CharSequence? = null

    /** mOldQueryText */
    @JvmField
    var w0: CharSequence? = null

    /** mSubmitButtonEnabled */
    @JvmField
    var v0: Boolean = false

    /** mIconified */
    val o0: Boolean get() = isIconified

    private fun frameworkChild(name: String): View? =
        findViewById(resources.getIdentifier(name, "id", "android"))

    /** mSearchSrcTextView: the query field. */
    val p: EditText get() = frameworkChild("search_src_text") as EditText

    /** mGoButton's area */
    val u: View get() = frameworkChild("submit_area") ?: this

    /** mCloseButton */
    val w: View get() = frameworkChild("search_close_btn") ?: this

    init {
        // mTextWatcher: appcompat's SearchView watches its own query field; the tree's copy of that
        // watcher (with the suggestion filtering of its one listener) is formfield.TextChangeWatcher kind 1.
        p.addTextChangedListener(formfield.TextChangeWatcher(this, 1))
    }

    /** updateSubmitButton: the framework view keeps its own submit button. */
    fun x(hasText: Boolean) {}

    /** updateSubmitArea */
    fun t() {}

    /** updateCloseButton */
    fun w() {}

    fun setOnQueryTextListener(listener: OnQueryTextListener?) {
        K = listener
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
