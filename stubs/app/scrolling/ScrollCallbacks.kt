// Stands in for the selection library's ViewAutoScroller.ScrollHost over a RecyclerView (kind 29);
// it only holds its list (auto-scroll runs during drags, which are not driven here).
package app.scrolling

class ScrollCallbacks(@JvmField val kind: Int, @JvmField val target: Any?)
