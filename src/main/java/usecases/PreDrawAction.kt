package usecases

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.prefs.sync.StoreLocationData

/**
 * Runs once before the list is first drawn. Kind 6 (the store selector) scrolls the current store
 * (the checked one) to the top of [list], so it is in view when the screen opens.
 */
class PreDrawAction(
    private val view: View,
    private val items: List<Any?>,
    private val list: View,
    private val manager: LinearLayoutManager,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            6 -> {
                val index = items.indexOfFirst { (it as StoreLocationData).isChecked }
                if (index >= 0) manager.scrollToPositionWithOffset(index, 0)
            }
        }
    }
}
