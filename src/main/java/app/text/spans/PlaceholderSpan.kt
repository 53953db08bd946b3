/*
 * A replacement span that draws nothing and reports zero width. It widens the line's metrics to
 * the paint's own. getSize marks the span laid out and records the paint's font metrics. It then
 * copies them into fm, keeping ascent at least as tall as the stored height. getHeight warns when
 * it is read before getSize has run.
 */
package app.text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.style.ReplacementSpan
import app.diagnostics.Diagnostics
import kotlin.math.ceil
import kotlin.math.min

class PlaceholderSpan : ReplacementSpan() {
    private var width = 0
    private var height = 0

    private lateinit var fontMetrics: Paint.FontMetricsInt

    private var isLaidOut = false

    private fun getHeight(): Int {
        if (!isLaidOut) Diagnostics.warn("PlaceholderSpan is not laid out yet.")

        return height
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: FontMetricsInt?): Int {
        // Set first, so the getHeight calls below run without a warning.
        isLaidOut = true

        paint.textSize

        fontMetrics = paint.fontMetricsInt

        // Ascent is normally negative and descent positive, so descent <= ascent means the metrics
        // are unusable.
        if (fontMetrics.descent <= fontMetrics.ascent)
            Diagnostics.error("Invalid fontMetrics: line height can not be negative.")

        // ceil(0f) is 0, so width and height are both 0.
        this.width = ceil(0f).toInt()
        this.height = ceil(0f).toInt()

        if (fm != null) {
            fm.ascent = fontMetrics.ascent
            fm.descent = fontMetrics.descent
            fm.leading = fontMetrics.leading

            // With height 0, only a positive ascent is changed: an ascent of 5 becomes 0.
            if (fm.ascent > -getHeight())
                fm.ascent = -getHeight()

            // top and bottom are widened so they always enclose ascent and descent.
            fm.top = min(fontMetrics.top, fm.ascent)
            fm.bottom = kotlin.math.max(fontMetrics.bottom, fm.descent)
        }

        if (!isLaidOut) Diagnostics.warn("PlaceholderSpan is not laid out yet.")

        return width
    }

    /**
     * Intentionally empty: the span only reserves metrics and paints nothing.
     */
    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
    }
}
