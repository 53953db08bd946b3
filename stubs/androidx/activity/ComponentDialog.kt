// Stand-in for androidx.activity.ComponentDialog: a Dialog that is a LifecycleOwner with a back-press dispatcher.
package androidx.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.setViewTreeLifecycleOwner

open class ComponentDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    Dialog(context, themeResId), LifecycleOwner, OnBackPressedDispatcherOwner {
    private var registry: LifecycleRegistry? = null
    private val lifecycleRegistry: LifecycleRegistry
        get() = registry ?: LifecycleRegistry(this).also { registry = it }

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    @Suppress("DEPRECATION")
    override val onBackPressedDispatcher: OnBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the lifecycle owner is set on the decor view in this stub; the library's
        // ComponentDialog also sets the view tree's back-press dispatcher owner there.
        window?.decorView?.setViewTreeLifecycleOwner(this)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        registry = null
        super.onStop()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = onBackPressedDispatcher.onBackPressed()
}
