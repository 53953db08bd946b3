// Stand-in for androidx.appcompat.app (AppCompatActivity, ActionBar, AppCompatDialog,
// AppCompatDialogFragment). AppCompatActivity is a FragmentActivity on android.app.Activity whose
// support action bar is the Toolbar it is given: title, visibility and the up button, which calls
// onSupportNavigateUp.
package androidx.appcompat.app

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity

abstract class ActionBar {
    abstract fun show()
    abstract fun hide()
    abstract val isShowing: Boolean
    abstract fun setTitle(title: CharSequence?)
    abstract fun setTitle(resId: Int)
    abstract fun getTitle(): CharSequence?
    abstract fun setSubtitle(subtitle: CharSequence?)
    abstract fun setDisplayHomeAsUpEnabled(showHomeAsUp: Boolean)
    abstract fun setDisplayShowTitleEnabled(showTitle: Boolean)
    abstract fun setHomeButtonEnabled(enabled: Boolean)
    abstract fun setHomeAsUpIndicator(indicator: Drawable?)
    abstract fun setHomeAsUpIndicator(resId: Int)
    abstract fun setHomeActionContentDescription(resId: Int)
    open fun setElevation(elevation: Float) {}
}

/** The action bar a Toolbar stands in for. */
internal class ToolbarActionBar(private val toolbar: Toolbar, private val activity: AppCompatActivity) : ActionBar() {
    private var homeAsUp = false
    private var upIndicator: Drawable? = null
    private var showTitle = true
    private var title: CharSequence? = toolbar.title ?: activity.title

    init {
        if (showTitle) toolbar.title = title
        toolbar.setNavigationOnClickListener { activity.onSupportNavigateUp() }
    }

    override fun show() { toolbar.visibility = View.VISIBLE }
    override fun hide() { toolbar.visibility = View.GONE }
    override val isShowing: Boolean get() = toolbar.visibility == View.VISIBLE
    override fun setTitle(title: CharSequence?) { this.title = title; if (showTitle) toolbar.title = title }
    override fun setTitle(resId: Int) = setTitle(activity.getText(resId))
    override fun getTitle(): CharSequence? = title
    override fun setSubtitle(subtitle: CharSequence?) { toolbar.subtitle = subtitle }
    override fun setDisplayHomeAsUpEnabled(showHomeAsUp: Boolean) {
        homeAsUp = showHomeAsUp
        // With no indicator set, this stub shows an empty ColorDrawable, while AppCompat shows the
        // theme's up arrow.
        toolbar.navigationIcon = if (showHomeAsUp) upIndicator ?: toolbar.navigationIcon ?: android.graphics.drawable.ColorDrawable() else null
        if (showHomeAsUp) toolbar.setNavigationOnClickListener { activity.onSupportNavigateUp() }
    }
    override fun setDisplayShowTitleEnabled(showTitle: Boolean) {
        this.showTitle = showTitle
        toolbar.title = if (showTitle) title else null
    }
    override fun setHomeButtonEnabled(enabled: Boolean) {}
    override fun setHomeAsUpIndicator(indicator: Drawable?) {
        upIndicator = indicator
        if (homeAsUp) toolbar.navigationIcon = indicator
    }
    override fun setHomeAsUpIndicator(resId: Int) = setHomeAsUpIndicator(if (resId == 0) null else activity.getDrawable(resId))
    override fun setHomeActionContentDescription(resId: Int) { toolbar.setNavigationContentDescription(resId) }
}

open class AppCompatActivity : FragmentActivity {
    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    private var actionBar: ActionBar? = null

    open fun setSupportActionBar(toolbar: Toolbar?) {
        // This stub does not check for a window action bar, while AppCompat throws
        // IllegalStateException when the window decor already supplies one.
        actionBar = toolbar?.let { ToolbarActionBar(it, this) }
    }

    open val supportActionBar: ActionBar? get() = actionBar

    open fun onSupportNavigateUp(): Boolean {
        // This stub uses the platform parent intent and navigates up in place, while AppCompat can
        // instead rebuild the task stack when the up target belongs to another task.
        val upIntent = parentActivityIntent ?: return false
        navigateUpTo(upIntent)
        return true
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        actionBar?.setTitle(title)
    }

    open fun supportRequestWindowFeature(featureId: Int): Boolean = requestWindowFeature(featureId)

    /** Starts an action mode through the platform and hands its calls to [callback]. */
    open fun startSupportActionMode(callback: androidx.appcompat.view.ActionMode.Callback): androidx.appcompat.view.ActionMode? {
        // This stub uses the platform action mode, while AppCompat builds its own action mode
        // through its delegate.
        val wrapper = androidx.appcompat.view.PlatformActionModeWrapper(this)
        val platform = startActionMode(object : android.view.ActionMode.Callback {
            override fun onCreateActionMode(mode: android.view.ActionMode, menu: android.view.Menu): Boolean {
                wrapper.platform = mode
                return callback.onCreateActionMode(wrapper, menu)
            }
            override fun onPrepareActionMode(mode: android.view.ActionMode, menu: android.view.Menu) = callback.onPrepareActionMode(wrapper, menu)
            override fun onActionItemClicked(mode: android.view.ActionMode, item: android.view.MenuItem) = callback.onActionItemClicked(wrapper, item)
            override fun onDestroyActionMode(mode: android.view.ActionMode) = callback.onDestroyActionMode(wrapper)
        }) ?: return null
        wrapper.platform = platform
        return wrapper
    }
}

open class AppCompatDialog @JvmOverloads constructor(context: Context, theme: Int = 0) :
    androidx.activity.ComponentDialog(context, theme) {
    open fun supportRequestWindowFeature(featureId: Int): Boolean = requestWindowFeature(featureId)
}

open class AppCompatDialogFragment : androidx.fragment.app.DialogFragment {
    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog = AppCompatDialog(requireContext(), theme)
}

object AppCompatDelegate {
    const val MODE_NIGHT_NO = 1
    const val MODE_NIGHT_YES = 2
    const val MODE_NIGHT_FOLLOW_SYSTEM = -1
    /**
     * Setting this stub's value only stores it, while AppCompat also applies the new night mode to
     * activities that already exist.
     */
    @JvmStatic var defaultNightMode: Int = MODE_NIGHT_FOLLOW_SYSTEM
}

typealias AlertDialog = app.alert.AlertDialog
