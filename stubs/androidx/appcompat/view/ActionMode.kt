// Stand-in for androidx.appcompat.view.ActionMode: the support action mode, here a wrapper of the
// platform action mode the activity starts.
package androidx.appcompat.view

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

abstract class ActionMode {
    var tag: Any? = null

    abstract fun setTitle(title: CharSequence?)
    abstract fun setTitle(resId: Int)
    /**
     * Only the CharSequence form is here; AppCompat's ActionMode also has a setSubtitle that takes
     * a string resource id.
     */
    abstract fun setSubtitle(subtitle: CharSequence?)
    abstract fun invalidate()
    abstract fun finish()
    abstract val menu: Menu
    abstract fun getTitle(): CharSequence?
    abstract fun getSubtitle(): CharSequence?
    abstract var customView: View?
    abstract val menuInflater: MenuInflater

    interface Callback {
        fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean
        fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean
        fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean
        fun onDestroyActionMode(mode: ActionMode)
    }
}

class PlatformActionModeWrapper(private val context: android.content.Context) : ActionMode() {
    var platform: android.view.ActionMode? = null
    override fun setTitle(title: CharSequence?) { platform?.title = title }
    override fun setTitle(resId: Int) { platform?.setTitle(resId) }
    override fun setSubtitle(subtitle: CharSequence?) { platform?.subtitle = subtitle }
    override fun invalidate() { platform?.invalidate() }
    override fun finish() { platform?.finish() }
    override val menu: Menu get() = platform!!.menu
    override fun getTitle(): CharSequence? = platform?.title
    override fun getSubtitle(): CharSequence? = platform?.subtitle
    override var customView: View?
        get() = platform?.customView
        set(value) { platform?.customView = value }
    override val menuInflater: MenuInflater get() = platform?.menuInflater ?: MenuInflater(context)
}
