// Stands in for androidx.recyclerview.selection.SelectionTracker under its obfuscated name Z3.f_2
// (see stubs/app/media2/RecyclerSelection.kt).
@file:Suppress("ClassName")

package Z3

typealias f_2 = app.media2.SelectionTracker
