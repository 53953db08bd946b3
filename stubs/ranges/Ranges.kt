// Stands in for kotlin.ranges' coerceIn (RangesKt) under the name the Java code calls it by.
package ranges

object Ranges {
    @JvmStatic
    fun coerceIn(value: Long, minimumValue: Long, maximumValue: Long): Long = value.coerceIn(minimumValue, maximumValue)
}
