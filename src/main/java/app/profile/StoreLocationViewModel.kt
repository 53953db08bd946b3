package app.profile

import android.content.Context
import androidx.lifecycle.viewModelScope
import account.usecase.ThemeSettingsUpdater
import app.auth.remote.AuthRepository
import app.featureflags.FeatureFlagsRepository
import app.model.CountryCode
import app.prefs.sync.SettingsRepository
import app.prefs.sync.StoreLocationData
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import webview.WebViewModel

/**
 * The store selection shared by the login, sign-up and store-selector screens of an activity: the
 * stores to pick from (a country per store, with the store's code at the same index), the stored
 * location, and whether picking a store restarts the app.
 */
class StoreLocationViewModel(
    context: Context,
    featureFlagRepository: FeatureFlagsRepository,
    accountRepository: AuthRepository,
    userDataStoreRepository: SettingsRepository,
    val updateStoreUseCase: ThemeSettingsUpdater,
) : WebViewModel(featureFlagRepository, accountRepository, userDataStoreRepository) {
    /** The store codes, one per store. */
    val storeCities: List<String> = CountryCode.entries.map { it.code }

    /** The ISO country of each store in [storeCities] (the UK store is GB). */
    val storeCountries: List<String?> = storeCities.map { code ->
        val country = code.substringBefore('-')
        if (country == "UK") "GB" else country
    }

    /** The device's latitude and longitude when the screen knows them; null otherwise. */
    var userLatitude: Double? = null
    var userLongitude: Double? = null

    /** Whether choosing a store relaunches the app (the store selector's "shouldRestart"). */
    var shouldRestartApp: Boolean = true

    /** The stored store location, null until read. */
    val storeLocationState: StateFlow<StoreLocationData?> =
        userDataStoreRepository.observeStoreLocation().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The store change the store selector handles next (a restart or a message); null once handled. */
    val storeUpdate = androidx.lifecycle.MutableLiveData<StoreLocationUpdate?>()

    /** The message shown after the store changed to [store], naming the store's country. */
    fun storeMessage(context: Context, store: StoreLocationData): String =
        context.getString(
            com.elvalin.magic.R.string.store_changed_message,
            java.util.Locale("", store.countryCodeAlpha2).displayCountry,
        )

    /**
     * Saves [store] as the user's store (the session renewed for its store code, the stored theme
     * settings dropped), then hands the change to the store selector through [storeUpdate].
     */
    fun updateStoreLocation(store: StoreLocationData) {
        viewModelScope.launch {
            updateStoreUseCase.execute(store.storeCode.code.lowercase(), store)
            storeUpdate.value = StoreLocationUpdate(store, shouldRestartApp)
        }
    }
}
