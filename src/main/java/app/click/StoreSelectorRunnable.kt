/*
 * Finishes a store choice on StoreSelectorFragment when run. Both actions clear the fragment's
 * dialog and track the selection, passing true for action 0 and false otherwise.
 */
package app.click

import androidx.lifecycle.w0_2
import app.callbacks.SwitchCallback
import com.elvalin.magic.view.StoreSelectorFragment
import concurrency.CoroutineSupport
import app.dispatch3.ObserverFunctionAdapter
import app.profile.StoreLocationSaveTask
import app.prefs.sync.StoreLocationData

/**
 * Clears the fragment's pending dialog and applies [data]; with action 0 it also observes
 * the view model's save state and starts saving.
 */
class StoreSelectorRunnable(
    @JvmField val fragment: StoreSelectorFragment,
    @JvmField val data: StoreLocationData,
    @JvmField val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                val store = data
                val fragment = fragment
                fragment.dialog = null
                fragment.trackStoreSelection(store, true)
                val saveState = fragment.viewModel.storeUpdate
                val viewLifecycleOwner = fragment.`getViewLifecycleOwner`()
                // Action 0 observes storeUpdate with the view lifecycle owner before launching the
                // save, so the observer is registered before the task runs and ends with the view.
                saveState.observe(viewLifecycleOwner, ObserverFunctionAdapter
                    (SwitchCallback(1, fragment, saveState)))
                val viewModel = fragment.viewModel
                // StoreLocationSaveTask runs with the chosen store in the scope that w0_2.l gives
                // for the view model.
                CoroutineSupport.launchTask(w0_2.l(viewModel), null, null, StoreLocationSaveTask(viewModel, store, null), 3)
            }
            else -> {
                val store = data
                val fragment = fragment
                fragment.dialog = null
                fragment.trackStoreSelection(store, false)
            }
        }
    }
}
