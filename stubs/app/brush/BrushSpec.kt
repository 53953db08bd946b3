package app.brush

import graphics.BrushPaint

/**
 * Stands in for Compose text's TextForegroundStyle under the name the tree's copy of its brush
 * style (BrushStyle, BrushStyleProvider) uses: a colour (packed) or a brush, with an alpha.
 */
interface BrushSpec {
    val alpha: Float

    fun color(): Long

    fun brush(): BrushPaint?
}
