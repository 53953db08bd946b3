// Stand-in for androidx.activity (activity): OnBackPressedCallback, OnBackPressedDispatcher and its
// owner, addCallback, SystemBarStyle, enableEdgeToEdge, contextaware.
@file:JvmName("OnBackPressedDispatcherKt")
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

abstract class OnBackPressedCallback(enabled: Boolean) {
    internal val cancellables = ArrayList<AutoCloseable>()

    var isEnabled: Boolean = enabled
        set(value) {
            field = value
            enabledChangedCallback?.invoke()
        }

    internal var enabledChangedCallback: (() -> Unit)? = null

    abstract fun handleOnBackPressed()

    /**
     * This stub's dispatcher never calls these three hooks, while the library's dispatcher calls
     * them during a predictive back gesture.
     */
    open fun handleOnBackStarted(backEvent: BackEventCompat) {}
    open fun handleOnBackProgressed(backEvent: BackEventCompat) {}
    open fun handleOnBackCancelled() {}

    fun remove() {
        for (c in ArrayList(cancellables)) c.close()
    }
}

class BackEventCompat(val touchX: Float, val touchY: Float, val progress: Float, val swipeEdge: Int)

interface OnBackPressedDispatcherOwner : LifecycleOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}

/** Hands a back press to the last added enabled callback; without one, to the fallback. */
class OnBackPressedDispatcher @JvmOverloads constructor(private val fallbackOnBackPressed: Runnable? = null) {
    private val callbacks = ArrayDeque<OnBackPressedCallback>()

    fun addCallback(onBackPressedCallback: OnBackPressedCallback) {
        callbacks.addLast(onBackPressedCallback)
        onBackPressedCallback.cancellables.add(AutoCloseable { callbacks.remove(onBackPressedCallback) })
    }

    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        var current: AutoCloseable? = null
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    if (!callbacks.contains(onBackPressedCallback)) callbacks.addLast(onBackPressedCallback)
                    current = AutoCloseable { callbacks.remove(onBackPressedCallback) }
                }
                Lifecycle.Event.ON_STOP -> { current?.close(); current = null }
                Lifecycle.Event.ON_DESTROY -> { current?.close(); current = null }
                else -> {}
            }
        }
        lifecycle.addObserver(observer)
        onBackPressedCallback.cancellables.add(AutoCloseable {
            lifecycle.removeObserver(observer)
            current?.close()
            current = null
        })
    }

    /** Obfuscated name of addCallback(owner, callback). */
    fun a(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) = addCallback(owner, onBackPressedCallback)

    fun hasEnabledCallbacks(): Boolean = callbacks.any { it.isEnabled }

    fun onBackPressed() {
        val callback = callbacks.lastOrNull { it.isEnabled }
        if (callback != null) {
            callback.handleOnBackPressed()
            return
        }
        fallbackOnBackPressed?.run()
    }
}

fun OnBackPressedDispatcher.addCallback(
    owner: LifecycleOwner? = null,
    enabled: Boolean = true,
    onBackPressed: OnBackPressedCallback.() -> Unit,
): OnBackPressedCallback {
    val callback = object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() = onBackPressed()
    }
    if (owner != null) addCallback(owner, callback) else addCallback(callback)
    return callback
}

/** Colours for the status and navigation bars that enableEdgeToEdge applies. */
class SystemBarStyle private constructor(val lightScrim: Int, val darkScrim: Int, val nightMode: Int) {
    companion object {
        @JvmStatic @JvmOverloads
        fun auto(lightScrim: Int, darkScrim: Int, detectDarkMode: ((android.content.res.Resources) -> Boolean)? = null) =
            SystemBarStyle(lightScrim, darkScrim, 0)
        @JvmStatic fun dark(scrim: Int) = SystemBarStyle(scrim, scrim, 2)
        @JvmStatic fun light(scrim: Int, darkScrim: Int) = SystemBarStyle(scrim, darkScrim, 1)
    }
}

@JvmOverloads
fun ComponentActivity.enableEdgeToEdge(
    statusBarStyle: SystemBarStyle = SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT),
    navigationBarStyle: SystemBarStyle = SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT),
) {
    // This stub always applies the light scrim and leaves the bar icon appearance unchanged, while
    // the library picks both the scrim and the icon style by dark mode.
    val window = window
    @Suppress("DEPRECATION")
    window.statusBarColor = statusBarStyle.lightScrim
    @Suppress("DEPRECATION")
    window.navigationBarColor = navigationBarStyle.lightScrim
    window.setDecorFitsSystemWindows(false)
}
