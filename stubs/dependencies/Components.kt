// Stands in for Firebase's component runtime (com.google.firebase.components) under the names the
// code uses: a Component (the interfaces it provides, its kind and its dependencies), a Dependency,
// the cycle detector's Dep key and ComponentNode, and DependencyCycleException.
package dependencies

class Dependency(val anInterface: Class<*>, val type: Int, val injection: Int)

class Component(
    val providedInterfaces: Set<Class<*>>,
    val dependencies: Set<Dependency>,
    val type: Int,
) {
    override fun toString(): String = "Component<" + providedInterfaces.joinToString { it.name } + ">"
}

data class Dep(val anInterface: Class<*>, val set: Boolean)

class ComponentNode(val component: Component) {
    val dependencies = HashSet<ComponentNode>()
    val dependents = HashSet<ComponentNode>()
}

class DependencyCycleException(message: String) : RuntimeException(message)
