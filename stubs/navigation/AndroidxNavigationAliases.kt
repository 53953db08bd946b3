// Stand-in for androidx.navigation under the alias package navigation the tree names: Navigator is
// the base of androidx.navigation.Navigator (so Java code can name it), NavigationNode a destination
// made from a navigator, and typealiases for NavController, NavDirections, ActionOnlyDirections and
// BottomSheetConfig (an action-only direction).
package navigation

abstract class Navigator {
    /** The name given by the navigator's @Navigator.Name. */
    open val navigatorName: String
        get() = javaClass.getAnnotation(androidx.navigation.Navigator.Name::class.java)?.value
            ?: throw IllegalArgumentException("No @Navigator.Name annotation found for ${javaClass.simpleName}")
}

open class NavigationNode(navigator: Navigator) : androidx.navigation.NavDestination(navigator)

typealias NavController = androidx.navigation.NavController
typealias NavDirections = androidx.navigation.NavDirections
typealias ActionOnlyDirections = androidx.navigation.ActionOnlyNavDirections
typealias BottomSheetConfig = androidx.navigation.ActionOnlyNavDirections

// Further androidx.navigation names: NavNode (NavDestination), NavNodeGraph (NavGraph), NavigationController
// (NavController), NavGraphIterator (a graph's child iterator) and DeepLinkDestination (NavDeepLinkBuilder's).
typealias NavNode = androidx.navigation.NavDestination
typealias NavNodeGraph = androidx.navigation.NavGraph
typealias NavigationController = androidx.navigation.NavController

class NavGraphIterator(graph: androidx.navigation.NavGraph) : Iterator<androidx.navigation.NavDestination> by graph.iterator()

class DeepLinkDestination(@JvmField val destinationId: Int, @JvmField val arguments: android.os.Bundle?)

// The result screens' names: ArgsLazy (NavArgsLazy: an Args class read from the fragment's arguments on
// first use) and ActionDirections (an action-only direction).
typealias ArgsLazy<Args> = androidx.navigation.NavArgsLazy<Args>
typealias ActionDirections = androidx.navigation.ActionOnlyNavDirections
