// Stand-in for androidx.savedstate: SavedStateRegistry, its controller and owner, the view-tree owner.
package androidx.savedstate

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner

interface SavedStateRegistryOwner : LifecycleOwner {
    val savedStateRegistry: SavedStateRegistry
}

/** Providers registered under keys give their state to the owner's saved bundle; restored state is consumed once. */
class SavedStateRegistry internal constructor() {
    fun interface SavedStateProvider {
        fun saveState(): Bundle
    }

    private val providers = LinkedHashMap<String, SavedStateProvider>()
    private var restored: Bundle? = null
    var isRestored: Boolean = false
        private set

    fun registerSavedStateProvider(key: String, provider: SavedStateProvider) {
        require(!providers.containsKey(key)) { "SavedStateProvider with the given key is already registered" }
        providers[key] = provider
    }

    fun unregisterSavedStateProvider(key: String) { providers.remove(key) }

    fun getSavedStateProvider(key: String): SavedStateProvider? = providers[key]

    fun consumeRestoredStateForKey(key: String): Bundle? {
        val r = restored ?: return null
        val b = r.getBundle(key)
        r.remove(key)
        if (r.isEmpty) restored = null
        return b
    }

    internal fun performRestore(savedState: Bundle?) {
        restored = savedState?.getBundle(SAVED_COMPONENTS_KEY)
        isRestored = true
    }

    internal fun performSave(outBundle: Bundle) {
        val components = Bundle()
        restored?.let { components.putAll(it) }
        for ((k, p) in providers) components.putBundle(k, p.saveState())
        if (!components.isEmpty) outBundle.putBundle(SAVED_COMPONENTS_KEY, components)
    }

    private companion object {
        const val SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key"
    }
}

class SavedStateRegistryController private constructor(private val owner: SavedStateRegistryOwner) {
    val savedStateRegistry = SavedStateRegistry()

    fun performAttach() {}
    fun performRestore(savedState: Bundle?) = savedStateRegistry.performRestore(savedState)
    fun performSave(outBundle: Bundle) = savedStateRegistry.performSave(outBundle)

    companion object {
        @JvmStatic
        fun create(owner: SavedStateRegistryOwner) = SavedStateRegistryController(owner)
    }
}

object ViewTreeSavedStateRegistryOwner {
    private const val KEY = 0x7eff0003

    @JvmStatic
    fun set(view: View, owner: SavedStateRegistryOwner?) = view.setTag(KEY, owner)

    @JvmStatic
    fun get(view: View): SavedStateRegistryOwner? {
        var v: View? = view
        while (v != null) {
            (v.getTag(KEY) as SavedStateRegistryOwner?)?.let { return it }
            v = v.parent as? View
        }
        return null
    }
}

fun View.findViewTreeSavedStateRegistryOwner(): SavedStateRegistryOwner? = ViewTreeSavedStateRegistryOwner.get(this)
