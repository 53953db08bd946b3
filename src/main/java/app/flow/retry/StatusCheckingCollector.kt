/*
 * Forwards each value downstream, but first flags login state in the settings repository when the
 * value is a CardsError with code 401, 403 or 446.
 */
package app.flow.retry

import app.account2.AppHelper
import app.content.CardsError
import app.content.CardsResult
import app.prefs.sync.SettingsRepository
import ui.i_2

internal class StatusCheckingCollector(
    private val downstream: i_2<CardsResult?>,
    private val holder: AppHelper,
    // Which collect lambda created this collector; the handling is the same for every mode.
    private val mode: Int,
) : i_2<CardsResult?> {
    override suspend fun emit(value: CardsResult?) {
        if (value is CardsError) {
            // The cast runs only for errors, and it throws if holder.secondary is not a
            // SettingsRepository.
            val settings = holder.secondary as SettingsRepository
            // Any other error code sets no flag.
            when (value.error.code) {
                401, 403 -> settings.putExpiredLogin(isExpiredLogin = true)
                446 -> settings.putSoftLogin(isSoftLogin = true)
            }
        }
        // Errors and nulls are still forwarded, so downstream receives every value.
        downstream.emit(value)
    }
}
