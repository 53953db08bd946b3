// Stands in for Jetpack Compose (androidx.compose.ui.platform): the host view. It runs its content
// in a composition once it is attached to a window (or when compose() is called), provides
// LocalContext, LocalView, LocalConfiguration, LocalDensity and LocalLifecycleOwner from itself,
// and exposes the node tree the content recorded: root, texts(), findByText, findByTag, dump().
package androidx.compose.ui.platform

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.HostComposition
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleOwner

abstract class AbstractComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var composition: HostComposition? = null
    private var strategy: ViewCompositionStrategy = ViewCompositionStrategy.Default

    /** What the host runs: a plain `() -> Unit` or a decompiled `(Composer, Int) -> Any?`. */
    protected abstract fun contentBlock(): Any?

    open val shouldCreateCompositionOnAttachedToWindow: Boolean get() = true

    fun setViewCompositionStrategy(strategy: ViewCompositionStrategy) {
        this.strategy = strategy
    }

    val hasComposition: Boolean get() = composition != null

    /** Starts (or re-runs) the composition now, attached or not. */
    fun createComposition() = compose()

    fun compose() {
        val content = contentBlock() ?: return
        val c = composition ?: HostComposition(locals()).also {
            composition = it
            it.addListener { it.root.composition = it }
        }
        c.setLocals(locals())
        c.setContent(content)
    }

    fun disposeComposition() {
        composition?.dispose()
        composition = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (shouldCreateCompositionOnAttachedToWindow) compose()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (strategy.disposesOnDetach) disposeComposition()
    }

    protected fun contentChanged() {
        if (isAttachedToWindow || composition != null) compose()
    }

    private fun locals(): CompositionLocalMap {
        val values = ArrayList<ProvidedValue<*>>()
        values.add(LocalContext provides context)
        values.add(LocalView provides this)
        values.add(LocalConfiguration provides resources.configuration)
        values.add(LocalDensity provides Density(resources.displayMetrics.density, resources.configuration.fontScale))
        findOwner(context)?.let { values.add(LocalLifecycleOwner provides it) }
        return CompositionLocalMap.Empty.plus(values.toTypedArray())
    }

    private fun findOwner(c: Context?): LifecycleOwner? {
        var x = c
        while (x != null) {
            if (x is LifecycleOwner) return x
            x = (x as? ContextWrapper)?.baseContext
        }
        return null
    }

    /** The node tree of the last composition (empty before the first). */
    val root: LayoutNode get() = composition?.root ?: LayoutNode("Root")

    /** Runs a pending recomposition now. */
    fun flush() {
        composition?.flush()
    }

    fun texts(): List<String> = root.texts()
    fun findByText(text: String, substring: Boolean = false): LayoutNode? = root.findByText(text, substring)
    fun findByTag(tag: String): LayoutNode? = root.findByTag(tag)
    fun dump(): String = root.dump()
}

class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    private var content: Any? = null

    override fun contentBlock(): Any? = content

    /** Plain content. A decompiled ComposableLambda is a `() -> Unit` too. */
    fun setContent(content: @Composable () -> Unit) {
        this.content = content
        contentChanged()
    }
}

/** When the host drops its composition. */
open class ViewCompositionStrategy internal constructor(internal val disposesOnDetach: Boolean) {
    companion object {
        @JvmField
        val Default: ViewCompositionStrategy = DisposeOnDetachedFromWindowOrReleasedFromPool
    }

    object DisposeOnDetachedFromWindowOrReleasedFromPool : ViewCompositionStrategy(true)
    object DisposeOnDetachedFromWindow : ViewCompositionStrategy(true)
    object DisposeOnViewTreeLifecycleDestroyed : ViewCompositionStrategy(false)

    class DisposeOnLifecycleDestroyed(lifecycle: Any?) : ViewCompositionStrategy(false)
}
