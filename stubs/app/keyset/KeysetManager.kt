// Stands in for a library's per-process component registry (KeysetManagerHolder: its instance per application, the components registered, the component context) and the manager built over it (KeysetManager), under the names app.core.ChannelConfig kind 16 uses.
package app.keyset

import android.content.Context
import app.component.ComponentContext

class KeysetManagerHolder private constructor(context: Context) {
    @JvmField val registered = ArrayList<Any?>()
    @JvmField val componentContext: Any? = ComponentContext(context)

    fun register(component: Any?) {
        registered.add(component)
    }

    companion object {
        private var instance: KeysetManagerHolder? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): KeysetManagerHolder =
            instance ?: KeysetManagerHolder(context.applicationContext ?: context).also { instance = it }
    }
}

class KeysetManager(@JvmField val context: ComponentContext, @JvmField val kind: Int) {
    @JvmField var initialized = false

    fun initialize() {
        initialized = true
    }
}
