// Stand-in name: app.work.FragmentNavigation is navigation-fragment's findNavController stand-in app.work.NavigationExtensions.
package app.work

typealias FragmentNavigation = NavigationExtensions
