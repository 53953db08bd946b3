/*
 * Loads and updates a user's look profile (skin tone, skin type, favourite look) through the auth
 * repository and mirrors it into the settings data store. loadAccount writes the loaded profile to
 * the store as soon as it arrives. updateAccount starts from the stored profile, applies the
 * non-null changes, sends it with LoginCall and writes it back only when the server reports
 * Success. Both map errors the same way, flagging expired or soft logins for codes 401/403 and
 * 446.
 */
package account.usecase

import account.model.ValueFormatter
import app.account3.ResetState
import app.account3.SessionAction
import app.account3.UserLookData
import app.auth.remote.AuthRepository
import app.auth.remote.LoadAccountCall
import app.auth.remote.LoginCall
import app.errors.InvalidCaseException
import app.media.serialization.ApiResult
import app.media.serialization.ErrorState
import app.media.serialization.Loading
import app.media.serialization.Success
import app.prefs.sync.ConfigBaseContinuation
import app.prefs.sync.Error
import app.prefs.sync.SettingsRepository
import app.prefs.sync.UiState
import app.ui.shared.updateState
import kotlinx.coroutines.withContext
import makeup.look.mapper.FavouriteLook
import makeup.look.mapper.SkinTone
import makeup.look.mapper.SkinType

class AccountUpdateUseCase2(
    private val accountRepository: AuthRepository,
    private val userRepository: SettingsRepository
) {
    suspend fun loadAccount(accountId: String): UiState<SessionAction> {
        val kekka = withContext(
            accountRepository.ioDispatcher,
            LoadAccountCall(accountRepository, accountId)
        )
        return when (kekka) {
            is UserLookData -> {
                // The store receives this fresh copy wrapped in ValueFormatter, while Success
                // carries the original result object.
                val user = UserLookData(
                    kekka.accountId,
                    kekka.skinTone,
                    kekka.skinType,
                    kekka.favouriteLook
                )

                this.userRepository.dataStore.updateState({ ValueFormatter(user) })
                app.prefs.sync.Success(kekka)
            }

            is ResetState -> {
                // A ResetState result is reported as ConfigBaseContinuation and leaves the store
                // untouched.
                ConfigBaseContinuation()
            }

            is app.account3.ErrorState -> {
                when (kekka.error.code) {
                    401, 403 -> userRepository.putExpiredLogin(true)
                    446 -> userRepository.putSoftLogin(true)
                }
                Error(kekka.error)
            }

            else -> throw InvalidCaseException()
        }
    }

    /** [loadAccount] under the name the compiled fetch continuation (FetchAndEmitContinuation) calls. */
    suspend fun execute(accountId: String): UiState<SessionAction> = loadAccount(accountId)

    suspend fun updateAccount(
        accountId: String,
        favouriteLook: FavouriteLook?,
        skinTone: SkinTone?,
        skinType: SkinType?
    ): UiState<ApiResult> {
        // Precondition: the stored user data must be a UserLookData, otherwise the cast throws
        // ClassCastException before any network call.
        val old = userRepository.getUserData() as UserLookData
        var user = UserLookData(
            old.accountId,
            old.skinTone,
            old.skinType,
            old.favouriteLook,
        )
        // Each null argument keeps the stored value; for example, favouriteLook = null with a new
        // skinTone sends the old favourite look together with the new tone.
        if (favouriteLook != null) {
            user.favouriteLook = (favouriteLook)
        }

        if (skinType != null) {
            user.skinType = (skinType)
        }

        if (skinTone != null) {
            user.skinTone = (skinTone)
        }

        val kekka = withContext(
            accountRepository.ioDispatcher,
            LoginCall(accountRepository, accountId, user)
        )

        return when (kekka) {

            is Success -> {
                // Because the write happens only after Success, a failed or pending update leaves
                // the stored profile as it was.
                this@AccountUpdateUseCase2.userRepository.dataStore.updateState({ ValueFormatter(user) })
                app.prefs.sync.Success(kekka)
            }

            is Loading -> ConfigBaseContinuation()
            is ErrorState -> {
                when (kekka.error.code) {
                    401, 403 -> userRepository.putExpiredLogin(true)
                    446 -> userRepository.putSoftLogin(true)
                }
                Error(kekka.error)
            }

            else -> throw InvalidCaseException()
        }
    }
}
