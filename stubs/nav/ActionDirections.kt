// Stand-in for navigation's ActionOnlyNavDirections under the alias package nav.
package nav

typealias ActionDirections = androidx.navigation.ActionOnlyNavDirections
