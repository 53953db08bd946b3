// navigation-fragment's findNavController under the name app.navigation.FragmentNavigation: the same
// object as app.work.NavigationExtensions.
package app.navigation

typealias FragmentNavigation = app.work.NavigationExtensions
