/*
 * Adds no margin and uses drawLeadingMargin only to shift the canvas horizontally. This happens
 * only on an ellipsized last line, by the sum of d_2.i and d_2.j.
 */
package app.text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import com.bumptech.glide.d_2

class TrailingEllipsisSpan : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int = 0

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        // Without a layout or paint the line cannot be measured, so nothing happens.
        if (layout == null || p == null) return

        val line = layout.getLineForOffset(start)

        // Only the layout's last line is handled.
        if (line != layout.lineCount - 1) return
        // Lines that are not ellipsized are left unshifted.
        if (layout.getEllipsisCount(line) <= 0) return

        val lineStart = d_2.i(layout, line, p)
        val lineEnd = d_2.j(layout, line, p)
        val dx = lineStart + lineEnd

        // A zero sum skips the translate, and the canvas is assumed non-null here.
        if (dx != 0f) c!!.translate(dx, 0f)
    }
}
