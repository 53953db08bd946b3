package app.recycler

import android.graphics.Rect
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.util.WeakHashMap

class GridSpacingDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {

    // Keep track of original heights to avoid double-adding spacing
    val originalHeights = LinkedHashMap<Int, Int>()

    // Height each view was given after growth, so a recycled view is not grown again
    private val grownHeights = WeakHashMap<View, Int>()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        // Other layout managers get the default offsets and no height change.
        if (layoutManager !is GridLayoutManager && layoutManager !is StaggeredGridLayoutManager) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }

        // A staggered item spans all columns when full-span, otherwise one.
        val (spanCount, spanIndex, spanSize) = when (parent.layoutManager) {
            is GridLayoutManager -> with(parent.layoutManager as GridLayoutManager) { Triple(spanCount,
                (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex,
                (view.layoutParams as GridLayoutManager.LayoutParams).spanSize)
            }
            else -> with(parent.layoutManager as StaggeredGridLayoutManager) {
                Triple(
                    spanCount, (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).let { params ->
                        params.spanIndex
                    }, (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).let { params ->
                        if (params.isFullSpan) spanCount else 1
                    }
                )
            }
        }

        // Splits spacing across columns; with spanCount 3 and spacing 30, column 1 gets left 10
        // and right 10, while the first column's left and the last column's right are 0.
        val left = when {
            spanIndex % spanCount == 0 -> 0
            else -> spanIndex * spacing / spanCount
        }

        val right = when {
            (spanIndex + spanSize) == (spanCount) -> 0
            else -> spacing - (spanIndex + spanSize) * spacing / spanCount
        }

        // Add the spacing to the height once, tracking the original height per position
        val pos = RecyclerView.O(view)
        val lp = view.layoutParams
        // Staggered items grow taller by spacing once; originalHeights stores the height before growth
        // under the key from RecyclerView.O(view).
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            val original = originalHeights.getOrDefault(pos, 0)
            // Only fixed positive heights are changed; MATCH_PARENT and WRAP_CONTENT are negative
            // and skipped.
            if (lp.height > 0 && grownHeights[view] != lp.height &&
                (original == 0 || lp.height != original + spacing)) {
                originalHeights[pos] = lp.height
                grownHeights[view] = lp.height + spacing
                view.updateLayoutParams {
                    height += spacing
                }
            }
        }

        // In right-to-left layouts the side offsets swap; bottom spacing applies to every item.
        if(parent.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            outRect.set(left, 0, right, spacing)
        } else{
            outRect.set(right,0,left,spacing)
        }
    }
}
