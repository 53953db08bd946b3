// RecyclerView's ItemAnimator.ItemHolderInfo (the RecyclerView stand-in's) under the name
// app.coordinator.TypedHolder's ViewInfoStore role keeps.
package app.layout

typealias LayoutInfo = androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo
