/*
 * Adds a fixed gap after each item of a linear list: a right gap when the list scrolls
 * horizontally, a bottom gap when it scrolls vertically, and no gap in any other case.
 */
package app.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class LinearSpacingDecoration(
    val spacing: Int,
    val direction: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager

        // Any direction other than RecyclerView.HORIZONTAL is treated as vertical.
        when (direction) {
            RecyclerView.HORIZONTAL -> {
                if (layoutManager is LinearLayoutManager &&
                    layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {

                    // A gap is only set when spacing is positive, so a spacing of zero or less
                    // falls through to the base call.
                    if (spacing > 0) {
                        outRect.set(0, 0, spacing, 0)
                        return
                    }
                }
            }

            else -> {
                if (layoutManager is LinearLayoutManager &&
                    layoutManager.orientation == LinearLayoutManager.VERTICAL) {

                    if (spacing > 0) {
                        outRect.set(0, 0, 0, spacing)
                        return
                    }
                }
            }
        }

        // Reached when the layout manager isn't linear, its orientation doesn't match direction,
        // or spacing isn't positive.
        super.getItemOffsets(outRect, view, parent, state)
    }
}
