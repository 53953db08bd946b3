// Stands in for androidx.navigation under more of its obfuscated names: N3.I_2 is NavGraph, and
// N3.c_2.m the step of NavGraph.findStartDestination (a graph leads to its start destination, any
// other destination ends the walk).
@file:Suppress("ClassName")

package N3

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

typealias I_2 = NavGraph

object c_2 {
    @JvmField
    val m: (NavDestination) -> NavDestination? = { d -> (d as? NavGraph)?.let { it.findNode(it.startDestinationId) } }
}
