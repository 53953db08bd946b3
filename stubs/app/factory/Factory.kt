// Stands in for a factory interface (app.factory.Factory) whose implementations are not in the tree: create() makes a new object.
package app.factory

fun interface Factory {
    fun create(): Any?
}
