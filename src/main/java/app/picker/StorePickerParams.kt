package app.picker

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.account.StorePickerLaunch
import app.analytics.AnalyticsProvider
import app.di.AppComponent
import app.profile.StoreLocationViewModel
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch

/**
 * What the store picker sheet is opened with: the screen's lifecycle, the store view model, the
 * fragment manager to show the sheet in, the view it belongs to, the store code the screen tracks
 * (its element), what to do with the chosen store, and whether choosing restarts the app.
 */
class StorePickerParams(
    val lifecycleOwner: LifecycleOwner,
    val viewModel: StoreLocationViewModel,
    val fragmentManager: FragmentManager,
    val view: View,
    val storeCode: String,
    val onStoreSelected: (Any?) -> Unit,
    val shouldRestart: Boolean,
) {
    /** The app's analytics provider, from the application's component. */
    val analyticsProvider: Lazy<AnalyticsProvider> = lazy {
        val app = view.context.applicationContext as GeneratedComponentManager<*>
        (app.generatedComponent() as AppComponent).analyticsProviderProvider.get()
    }

    /** Sends the store selector's start event and shows the picker sheet, in the screen's lifecycle. */
    fun launchStorePicker() {
        val launch = StorePickerLaunch(this, shouldRestart)
        lifecycleOwner.lifecycleScope.launch { launch(this) }
    }
}
