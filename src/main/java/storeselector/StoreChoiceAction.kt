package storeselector

import android.content.DialogInterface
import app.prefs.sync.StoreLocationData
import com.elvalin.magic.view.StoreSelectorFragment

/**
 * The store-change dialog's buttons, by [kind]: 0 confirms the change to [store] (tracked as
 * confirmed, then stored), any other kind cancels it (tracked as cancelled, dialog dismissed).
 */
class StoreChoiceAction(
    val fragment: StoreSelectorFragment,
    val store: StoreLocationData,
    val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> app.click.StoreSelectorRunnable(fragment, store, 0).run()
            else -> {
                fragment.trackStoreSelection(store, false)
                dialog?.dismiss()
            }
        }
    }
}
