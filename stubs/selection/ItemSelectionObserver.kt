// Stands in for androidx.recyclerview.selection.SelectionTracker.SelectionObserver (not served here),
// under the name the calendar code gives it; see stubs/app/media2/RecyclerSelection.kt.
package selection

abstract class ItemSelectionObserver<K> {
    open fun onItemStateChanged(key: K, selected: Boolean) {}

    open fun onSelectionRefresh() {}

    open fun onSelectionChanged() {}

    open fun onSelectionRestored() {}
}
