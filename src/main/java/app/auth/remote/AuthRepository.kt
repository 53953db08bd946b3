package app.auth.remote

import account.model.AccountResponseContract
import app.binding.MothershipApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class AuthRepository(
    val dataSource: MothershipApi,
    val ioDispatcher: CoroutineDispatcher
) : account.AccountManager {
    override val dispatcher: CoroutineDispatcher get() = ioDispatcher

    /** Logged in while the backend answers the account of [key]; otherwise logged out. */
    override suspend fun authState(key: String): auth.AuthState =
        if (getAccount(key) is account.model.CustomerProfile) auth.LoggedIn(key) else auth.LoggedOut.instance
    // Loads the account on the IO dispatcher so the caller's thread is not blocked.
    suspend fun runOnIo(token: String): AccountResponseContract? =
        withContext(ioDispatcher) {
            // The account call answers a profile, an ErrorResult2, or the empty / no-network
            // results; anything else gives null.
            dataSource.fetchCustomerProfile(token) as? AccountResponseContract
        }

    /**
     * Sends this device's consents given at [source] (the push-notification and data-analysis
     * answers; a null one is left out) to the backend, keyed by the device's installation id.
     * A success carries the device id.
     */
    suspend fun getUserAccountEmail(source: String, include2fa: Boolean?, sendToken: Boolean?): app.prefs.sync.UiState<String> =
        withContext(ioDispatcher) {
            fun entry(optIn: Boolean?) = optIn?.let {
                com.elvalin.mothership.model.DeviceConsentData(
                    if (it) com.elvalin.mothership.model.DeviceConsentData.OptInStatus.SUBSCRIBED
                    else com.elvalin.mothership.model.DeviceConsentData.OptInStatus.UNSUBSCRIBED,
                    source = source,
                )
            }
            val request = com.elvalin.mothership.model.ConsentRequest(
                com.elvalin.mothership.model.ConsentRequestConsentEntries(entry(include2fa), entry(sendToken))
            )
            val deviceId = com.google.firebase.installations.FirebaseInstallations.getInstance().id.await()
            when (val result = dataSource.updateConsent(deviceId, request)) {
                is app.media.serialization.ErrorState -> app.prefs.sync.Error(result.error)
                is app.media.serialization.Loading -> app.prefs.sync.NoNetwork()
                else -> app.prefs.sync.Success(deviceId)
            }
        }

    /** The account for [id], as runOnIo loads it. */
    /**
     * The dashboard's notifications switch (SettingsCheckedListener variant 0): sends [clear2faData]
     * as the first consent answer (PUSH_NOTIFICATIONS) from "you"; the data-analysis switch
     * (variant 1) sends the second.
     */
    suspend fun clearLoginData(clear2faData: Boolean) = getUserAccountEmail("you", clear2faData, null)

    suspend fun getAccount(id: String): AccountResponseContract? = runOnIo(id)
}
