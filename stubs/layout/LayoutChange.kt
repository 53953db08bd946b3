// Stand-ins for the padding values (PaddingValues.calculateStartPadding), and a layout change (previous
// and new layout info) the layout lambda stores.
package layout

interface Insets {
    fun start(direction: Any?): Float
}

typealias LayoutInfo = app.layout.LayoutInfo

class LayoutChange(@JvmField val previous: LayoutInfo?, @JvmField val current: LayoutInfo?)
