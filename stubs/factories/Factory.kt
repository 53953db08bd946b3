// Stand-in for a library factory interface: creates a fresh state object.
package factories

interface Factory {
    fun createState(): Any
}
