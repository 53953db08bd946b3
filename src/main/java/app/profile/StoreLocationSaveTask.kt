package app.profile

import app.prefs.sync.StoreLocationData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The store selector's save (app.click.StoreSelectorRunnable): stores [store] as the user's store
 * (the session renewed for its store code, the stored theme settings dropped), then hands the
 * change to the fragment through the view model's storeUpdate.
 */
class StoreLocationSaveTask(
    private val viewModel: StoreLocationViewModel,
    private val store: StoreLocationData,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateStoreUseCase.execute(store.storeCode.code.lowercase(), store)
        viewModel.storeUpdate.value = StoreLocationUpdate(store, viewModel.shouldRestartApp)
    }
}
