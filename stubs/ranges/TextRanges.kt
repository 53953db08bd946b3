// Stand-in for Compose's TextRange (ui.text) packed in a Long (start in the high half, end in the low).
package ranges

object TextRanges {
    @JvmStatic fun start(range: Long): Int = (range shr 32).toInt()
    @JvmStatic fun end(range: Long): Int = range.toInt()
    @JvmStatic fun isCollapsed(range: Long): Boolean = start(range) == end(range)
    @JvmStatic fun length(range: Long): Int = kotlin.math.abs(end(range) - start(range))
}
