// Stands in for Hilt's ApplicationComponentManager (Ef): the component comes from the supplier on
// the first call and the same one is handed out afterwards.
package Ef

import Gf.ComponentHolder

fun interface ComponentSupplier {
    fun get(): Any
}

class ComponentManager(private val componentCreator: ComponentSupplier) : ComponentHolder {
    @Volatile
    private var component: Any? = null
    private val componentLock = Any()

    override fun component(): Any {
        component?.let { return it }
        synchronized(componentLock) {
            if (component == null) {
                component = componentCreator.get()
            }
            return component!!
        }
    }
}
