// Stand-in for androidx.navigation under the names the tree gives some of its classes:
// NavigationController (NavController), BottomSheetConfig (ActionOnlyNavDirections).
package N3

typealias NavigationController = androidx.navigation.NavController
typealias BottomSheetConfig = androidx.navigation.ActionOnlyNavDirections
