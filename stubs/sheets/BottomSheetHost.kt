// Stands in for Material's Snackbar under the name the store selector keeps its "store updated" bar
// by (sheets.BottomSheetHost): the bar whose callbacks the screen removes its own from.
package sheets

typealias BottomSheetHost = com.google.android.material.snackbar.Snackbar
