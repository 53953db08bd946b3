/*
 * Keeps the app's settings in a Preferences DataStore: login and session flags, the saved customer
 * profile as JSON, the store location, theme JSON, and biometric, in-app review, push and
 * onboarding values. One-shot getters read a single snapshot with data.first(), while observe
 * methods and flow properties map dataStore.data, directly or through transformData, and mostly
 * drop repeats with distinctUntilChanged. Every write goes through dataStore.edit, and each edit
 * call commits as one change. Resolving the store location can itself write: when the saved
 * location is incomplete, the derived one is saved, so later snapshots and every observer see the
 * stored values. Combined flows such as the login state emit only after each of their sources has
 * emitted once.
 */
package app.prefs.sync

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import account.usecase.LoginState
import app.notification.PushNotificationData
import app.onboarding.OnBoardingStep
import app.notification.ReviewStatus
import account.model.CustomerProfile
import app.account3.UserLookData
import app.content.ThemeSuccess
import logging.AppLogger
import app.model.CountryCode
import app.model.RegionResolver
import app.model.serial.BiometricUserSettingData
import app.ui.labels.PlayerErrorViews
import app.ui.shared.transformData
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import makeup.look.mapper.FavouriteLook
import makeup.look.mapper.SkinTone
import makeup.look.mapper.SkinType
import makeup.look.mapper.fromValue

/**
 * Implements user.UserRepository over the given dataStore; context is used only in
 * resolveStoreLocation, to read the device locale and build store locations.
 */
class SettingsRepository(
    private val context: Context,
    val dataStore: DataStore<Preferences>
) : user.UserRepository {
    /** A boolean setting by name, as the wishlist loader reads it. */
    override fun observeFlag(name: String): Flow<Any?> = observeBooleanSetting(name)

    /**
     * Created on first use and shared by the theme and profile encoding; ignoreUnknownKeys lets
     * stored JSON with extra fields still decode.
     */
    private val configJson: Json by lazy { Json { ignoreUnknownKeys = true } }

    /**
     * Emits only the CT_LOGIN value; the soft, expired and locale flows make it wait until all
     * four have emitted and rerun it on their changes, and distinctUntilChanged drops reruns that
     * leave the login flag the same. Subscribing also resolves the locale, which may write to the
     * store.
     */
    fun observeLoginState(): Flow<Boolean> = combine(
        observeBooleanSetting("CT_LOGIN"),
        observeBooleanSetting("CT_SOFT_LOGIN"),
        observeBooleanSetting("CT_EXPIRED_LOGIN"),
        observeLocale()
    ) { isLoggedIn, isTrustedLogin, isExpiredLogin, locale ->
        return@combine isLoggedIn
    }.distinctUntilChanged()

    /**
     * Resolves each snapshot; if resolution saves a location, the store emits again and this flow
     * may emit a second value for it.
     */
    fun observeLocale(): Flow<StoreLocationData> = dataStore
        .transformData { resolveStoreLocation(it) }
        .distinctUntilChanged()

    /**
     * Raw theme JSON, null until saved; getThemeSettings decodes the same key.
     */
    fun observeThemeSettings(): Flow<String?> =
        dataStore
            .transformData { it[stringPreferencesKey("themeSettingsData")] }
            .distinctUntilChanged()

    suspend fun getThemeSettings(): ThemeSuccess? {
        val rawJson = getStringSetting("themeSettingsData")
        // Null or blank text gives null without decoding; text that is not valid ThemeSuccess JSON
        // makes decodeFromString throw to the caller.
        return rawJson?.takeIf { it.isNotBlank() }?.let { json ->
            return@let configJson.decodeFromString(ThemeSuccess.serializer(), json)
        }
    }

    suspend fun getUserData(): UserLookData {
        // All four fields come from this one snapshot; missing keys become empty strings before
        // the fromValue lookups.
        val preferences = dataStore.data.first()
        return UserLookData(
            accountId = preferences[stringPreferencesKey("accountId")] ?: "",
            skinType = SkinType.fromValue(preferences[stringPreferencesKey("skintype")] ?: ""),
            skinTone = SkinTone.fromValue(preferences[stringPreferencesKey("skintone")] ?: ""),
            favouriteLook = FavouriteLook.fromValue(preferences[stringPreferencesKey("favourite")] ?: ""),
        )
    }

    /**
     * One-shot form of observeLocale; like it, this may save a derived location.
     */
    suspend fun getStoreLocation(): StoreLocationData =
        resolveStoreLocation(dataStore.data.first())

    // Falls back to the device locale when no store code has been saved yet
    suspend fun resolveStoreLocation(preferences: Preferences): StoreLocationData {
        val regionCode = preferences[stringPreferencesKey("storeCode")] ?: ""
        val countryCodeAlpha2 = preferences[stringPreferencesKey("countryCodeAlpha2")] ?: ""
        // Branch order: storeCode and countryCodeAlpha2 both saved gives them back with isChecked
        // true and no write; storeCode alone is rebuilt through createStoreLocation and saved; no
        // storeCode falls back to the device locale, even when countryCodeAlpha2 is saved.
        return if (regionCode.isNotBlank() && countryCodeAlpha2.isNotBlank()) {
            StoreLocationData(
                countryCodeAlpha2 = countryCodeAlpha2,
                storeCode = RegionResolver.fromCode(
                    regionCode
                ),
                isChecked = true
            )
        } else if (regionCode.isNotBlank()) {
            val newLocale =
                PlayerErrorViews.createStoreLocation(
                    context,
                    regionCode,
                    true
                )
            // Saving here means the next snapshot carries what was just derived, so collectors of
            // dataStore.data get a further emission.
            saveStoreLocation(newLocale)
            newLocale
        } else {
            // The first entry of the configuration's locale list; its country can be empty for a
            // language-only locale, and RegionResolver.resolve is given the language as well.
            val locale: Locale = context.resources.configuration.locales.get(0)
            val regionCodeFromLocale = locale.country
            val language = locale.language

            val newLocale =
                PlayerErrorViews.createStoreLocation(
                    context = context,
                    regionCode = RegionResolver.resolve(
                        regionCodeFromLocale,
                        language
                    ).code,
                    isChecked = false
                )

            // isChecked false is passed here, but saveStoreLocation keeps only the store code and
            // country, so a later read of them takes the first branch with isChecked true.
            saveStoreLocation(newLocale)
            newLocale
        }
    }

    suspend fun putSoftLogin(isSoftLogin: Boolean) {
        AppLogger.log("putSoftLogin $isSoftLogin")
        val preferenceKey = booleanPreferencesKey("CT_SOFT_LOGIN")
        // edit suspends until the change is written; putExpiredLogin and putLogin follow the same
        // log-then-write pattern for their keys.
        dataStore.edit {
            it[preferenceKey] = isSoftLogin
        }
    }

    suspend fun putExpiredLogin(isExpiredLogin: Boolean) {
        AppLogger.log("putExpiredLogin $isExpiredLogin")
        val preferenceKey = booleanPreferencesKey("CT_EXPIRED_LOGIN")
        dataStore.edit {
            it[preferenceKey] = isExpiredLogin
        }
    }

    suspend fun putUserData(customerProfile: CustomerProfile) {
        AppLogger.log("putUserData $customerProfile")
        val preferenceKey = stringPreferencesKey("CT_USER")
        dataStore.edit {
            // Stored as JSON under CT_USER, the key observeUser decodes and settingsFlow takes the
            // id and email from.
            it[preferenceKey] = configJson.encodeToString(CustomerProfile.serializer(), customerProfile)
        }
    }

    suspend fun putLogin(loginState: Boolean) {
        AppLogger.log("putLogin $loginState")
        val preferenceKey = booleanPreferencesKey("CT_LOGIN")
        dataStore.edit {
            it[preferenceKey] = loginState
        }
    }

    /**
     * Writes any boolean key; passing CT_LOGIN, CT_SOFT_LOGIN or CT_EXPIRED_LOGIN changes the same
     * flags the put methods write, without logging.
     */
    suspend fun setBooleanSetting(
        key: String,
        value: Boolean
    ) {
        val preferenceKey = booleanPreferencesKey(key)
        dataStore.edit {
            it[preferenceKey] = value
        }
    }

    fun observeBooleanSetting(key: String): Flow<Boolean> {
        // A read error is replaced by empty preferences, so the flow emits false once and then
        // completes instead of failing, seeing no later changes; a missing key also reads as
        // false.
        return dataStore.data
            .catch { emit(emptyPreferences()) }
            .map { prefs -> prefs[booleanPreferencesKey(key)] ?: false }
            .distinctUntilChanged()
    }

    suspend fun getBooleanSetting(key: String): Boolean {
        val preferenceKey = booleanPreferencesKey(key)
        // A missing key gives false, so unset and explicitly false cannot be told apart.
        return dataStore.data.first()[preferenceKey] ?: false
    }

    suspend fun saveStoreLocation(value: StoreLocationData?) {
        // A null value still runs an empty edit; isChecked is not stored, so it does not survive
        // to later reads.
        dataStore.edit { prefs ->
            if (value != null) {
                prefs[stringPreferencesKey("storeCode")] = value.storeCode.code
                prefs[stringPreferencesKey("countryCodeAlpha2")] = value.countryCodeAlpha2
            }
        }
    }

    /**
     * Returns the same shared flow as biometricSettings, not a new one per call.
     */
    fun observeDataStore(): Flow<BiometricUserSettingData> =
        biometricSettings

    suspend fun getStringSetting(key: String): String? {
        val preferenceKey = stringPreferencesKey(key)
        // Null when the key is missing; unlike the boolean getters there is no default.
        return dataStore.data.first()[preferenceKey]
    }

    /** The three biometric flags under the keys SaveBiometricSettings writes; the prompt flag is null until set. */
    val biometricSettings: Flow<BiometricUserSettingData> = dataStore.transformData { prefs ->
        BiometricUserSettingData(
            prefs[booleanPreferencesKey("biometricAvailability")] ?: false,
            prefs[booleanPreferencesKey("biometricEnabled")] ?: false,
            prefs[booleanPreferencesKey("biometricShowPrompt")],
        )
    }.distinctUntilChanged()

    suspend fun saveBiometricSettings(settings: BiometricUserSettingData) {
        // Every key SaveBiometricSettings sets is committed in this one edit, so observers never
        // see them half changed.
        dataStore.edit { it.SaveBiometricSettings(settings) }
    }

    /** The customer putUserData saved, or an all-default profile before any (as CustomerTokenLoader). */
    fun observeUser(): Flow<CustomerProfile?> = dataStore.transformData { prefs ->
        prefs[stringPreferencesKey("CT_USER")]?.takeIf { it.isNotBlank() }
            ?.let { configJson.decodeFromString(CustomerProfile.serializer(), it) } ?: CustomerProfile()
    }.distinctUntilChanged()

    /** The store location as observeLocale gives it. */
    fun observeStoreLocation(): Flow<StoreLocationData> = observeLocale()

    /** The JSON settings codec, for the save helpers that encode profiles and theme data. */
    val json: Lazy<Json> = lazy { configJson }

    suspend fun getString(key: String): String? = getStringSetting(key)

    /**
     * The login flags with the saved customer: logged in, soft login, expired login, and the
     * customer's id and email (null before any customer is saved).
     */
    val settingsFlow: Flow<LoginState> = combine(
        observeBooleanSetting("CT_LOGIN"),
        observeBooleanSetting("CT_SOFT_LOGIN"),
        observeBooleanSetting("CT_EXPIRED_LOGIN"),
        observeUser()
    ) { isLoggedIn, isSoftLogin, isExpired, profile ->
        LoginState(isLoggedIn, isSoftLogin, isExpired, profile?.id, profile?.email)
    }

    /** The login state with the customer's id, as the Braze user sync reads it. */
    val userDataFlow: Flow<LoginState> get() = settingsFlow

    /** The saved customer while it is a registered one, else null. */
    fun observeUserDataFlow(): Flow<CustomerProfile?> =
        observeUser().map { profile -> profile?.takeIf { it.isRegistered } }.distinctUntilChanged()

    /** The saved customer with the store location. */
    fun getUserOrRegionData(): Flow<Pair<CustomerProfile?, StoreLocationData>> =
        combine(observeUser(), observeLocale()) { user, location -> user to location }

    /** The in-app review state as InAppReviewLoader reads it (false / 0 when unset). */
    fun getInAppReviewState(): Flow<ReviewStatus> = dataStore.transformData { prefs ->
        ReviewStatus(
            prefs[longPreferencesKey("inAppReviewInitDate")] ?: 0L,
            prefs[booleanPreferencesKey("inAppReview")] ?: false
        )
    }.distinctUntilChanged()

    suspend fun updateInAppReviewState(status: ReviewStatus) {
        // Applied in one edit, so getInAppReviewState sees the date and flag change together.
        dataStore.edit { it.SaveInAppReviewState(status) }
    }

    /** Stores the push-notification permission flag together with where it was given. */
    suspend fun savePushNotification(enabled: Boolean, source: String) {
        dataStore.edit { it.SavePushNotification(enabled, source) }
    }

    /** The push-notification flag and source as PushNotificationLoader reads them. */
    val sessionFlow: Flow<PushNotificationData> = dataStore.transformData { prefs ->
        PushNotificationData(
            prefs[booleanPreferencesKey("pushNotification")] ?: false,
            prefs[stringPreferencesKey("pushNotification_source")] ?: ""
        )
    }

    /** The onboarding step saved under "onboarding_state"; null before onboarding saved one. */
    fun observeOnBoardingStep(): Flow<OnBoardingStep?> = dataStore.transformData { prefs ->
        OnBoardingStep.fromValue(prefs[stringPreferencesKey("onboarding_state")])
    }.distinctUntilChanged()

    /** Saves the step onboarding has reached, so a restart resumes there. */
    suspend fun saveOnBoardingStep(step: OnBoardingStep) {
        // The stored string comes from step.value(), and observeOnBoardingStep turns it back with
        // OnBoardingStep.fromValue.
        dataStore.edit { it[stringPreferencesKey("onboarding_state")] = step.value() }
    }

    /** The expired-login flag under the name the auth collectors call it (401/403). */
    suspend fun setSessionInvalid(isExpiredLogin: Boolean) = putExpiredLogin(isExpiredLogin)

    /** The soft-login flag under the name the auth collectors call it (446). */
    suspend fun setAccessRestricted(isSoftLogin: Boolean) = putSoftLogin(isSoftLogin)
}
