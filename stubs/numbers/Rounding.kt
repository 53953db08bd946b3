// Stands in for kotlin.math's Float.roundToInt under the name numbers.Rounding.
package numbers

import kotlin.math.roundToInt

object Rounding {
    @JvmStatic
    fun round(value: Float): Int = value.roundToInt()
}
