// Stand-in for navigation-fragment's findNavController(fragment) under the alias package app.work the
// tree imports it from.
@file:JvmName("AndroidxFindNavControllerKt")
package app.work

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

/** The same under the name navController the marketing screen's observers import. */
fun navController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
