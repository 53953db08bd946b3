// Stands in for Jetpack Compose (androidx.compose.ui.unit) under the obfuscated name fg.e_2: q is
// Int.sp and p Double.sp, as the packed TextUnit value the decompiled code passes.
@file:Suppress("ClassName")

package fg

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

object e_2 {
    @JvmStatic
    fun q(value: Int): Long = TextUnit(value.toFloat(), TextUnitType.Sp).packed

    @JvmStatic
    fun p(value: Double): Long = TextUnit(value.toFloat(), TextUnitType.Sp).packed

    /** Ktor's ByteWriteChannel.close(), merged into this holder by R8 */
    @JvmStatic
    fun i(channel: io.ktor.utils.io.B_2) = channel.i()
}
