// Stands in for Jetpack Compose's PointerInputEvent (androidx.compose.ui.input.pointer) under the
// obfuscated name E4.e_2: the uptime and the pointers one platform event carries.
@file:Suppress("ClassName")

package E4

import androidx.compose.ui.input.pointer.PointerInputEventData

class e_2(@JvmField val a: Long, @JvmField val b: List<PointerInputEventData>)
