// Stands in for a list-state holder under the obfuscated name Z3.l_2 that the layout-widget
// composables pass on to their items (the remembered scroll position of a widget's list).
@file:Suppress("ClassName")

package Z3

open class l_2 {
    /** What the holder keeps when it stands for a menu item click listener. */
    @JvmField
    var a: Any? = null
}
