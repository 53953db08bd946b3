// Stands in for a Compose navigator under the name app.layout.ComposeNavigator: the node it shows now.
package app.layout

class ComposeNavigator(private var current: Any? = null) {
    fun currentNode(): Any? = current
}
