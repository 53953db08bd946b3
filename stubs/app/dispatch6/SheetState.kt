// Stands in for Jetpack Compose Material 3's SheetState and SheetValue under the names the compiled
// sheet actions use (app.dispatch6.SheetStateHolder, app.dispatch6.SheetValue): the same stand-in as
// X.T1_2.
package app.dispatch6

typealias SheetStateHolder = X.T1_2

typealias SheetValue = X.T1_2.SheetValue
