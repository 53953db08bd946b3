// Stands in for androidx.navigation's ActionOnlyNavDirections under the name the account dashboard's
// binding builds it by (app.navigation.BottomSheetConfig(actionId)); navigation.BottomSheetConfig and
// N3.BottomSheetConfig are the same alias.
package app.navigation

typealias BottomSheetConfig = androidx.navigation.ActionOnlyNavDirections
