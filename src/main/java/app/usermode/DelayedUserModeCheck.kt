/*
 * Reads the boolean internalUserModeStatus flag from the setting preferences store into a shared
 * BooleanRef, treating a missing entry as false. The read runs inside the block handed to E_2.M
 * along with 1000L.
 */
package app.usermode

import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlin.jvm.internal.Ref
import ri.E_2
import ui.e0_2

class DelayedUserModeCheck(
    private val contextHolder: ContextHolder,
    private val result: Ref.BooleanRef,
) {
    suspend fun check() {
        E_2.M(1000L) {
            val internalUserModeStatusKey =
                booleanPreferencesKey("internalUserModeStatus")
            val preferences =
                e0_2.l(contextHolder.context.settingDataStore.data)
            val currentStatus = preferences[internalUserModeStatusKey] ?: false
            result.element = currentStatus
        }
    }
}
