// Stand-in for a holder of the latest layout change (a Compose MutableState the layout lambda writes).
package holders

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class LayoutHolder {
    @JvmField val current: MutableState<Any?> = mutableStateOf(null)
}
