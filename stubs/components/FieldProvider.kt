// Stand-in for a Dagger component's SwitchingProvider under the name the tree uses
// (components.FieldProvider): the provider of the component's binding number [index].
package components

import javax.inject.Provider

/** A component that makes its bindings by number. */
interface SwitchingComponent {
    fun provide(index: Int): Any?
}

class FieldProvider(@JvmField val component: Any, @JvmField val index: Int) : Provider<Any?> {
    override fun get(): Any? = (component as SwitchingComponent).provide(index)
}
