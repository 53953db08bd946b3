/*
 * Acts as a flow collector that checks each value for an error result before forwarding it
 * unchanged to the downstream collector. Codes 401 or 403 mark the session invalid and 446 marks
 * access as restricted on the settings' source. The mode chosen at construction decides which
 * result type each incoming value is cast to.
 */
package app.shop2

import app.account2.AppHelper
import app.prefs.sync.SettingsRepository
import kotlinx.coroutines.flow.FlowCollector
import shop.page.result.ItemsError
import shop.page.result.ItemsResult
import shop.page.result.ListError
import shop.page.result.ListResult

/**
 * Collector wrapper that reports authorization errors found in the collected
 * results to the user repository before forwarding the values downstream.
 * Mode 1 handles list results, every other mode handles item results.
 */
class AuthStateCollector(
    val downstream: FlowCollector<Any?>,
    val settings: AppHelper,
    val mode: Int
) : FlowCollector<Any?> {

    /**
     * Builds a list-result collector: the two arguments come in reverse order and mode is fixed to
     * 1.
     */
    constructor(settings: AppHelper, downstream: FlowCollector<Any?>) : this(downstream, settings, 1)

    suspend fun emitList(value: ListResult) {
        if (value is ListError) {
            // The cast throws if the source is not a SettingsRepository, so an error value then
            // never reaches downstream.
            val userRepository = settings.source as SettingsRepository
            when (value.error.code) {
                401, 403 -> userRepository.setSessionInvalid(true)
                446 -> userRepository.setAccessRestricted(true)
                else -> {
                    // no-op
                }
            }
        }
        // Every value, error or not, reaches downstream only after the flags are set.
        downstream.emit(value)
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A value that is not an ItemsResult makes this cast throw; mode 0 and every mode
                // other than 1 take the same steps.
                val result = value as ItemsResult
                if (result is ItemsError) {
                    val userRepository = settings.source as SettingsRepository
                    when (result.error.code) {
                        401, 403 -> userRepository.setSessionInvalid(true)
                        446 -> userRepository.setAccessRestricted(true)
                        else -> {
                            // no-op
                        }
                    }
                }
                downstream.emit(result)
            }
            1 -> emitList(value as ListResult)
            else -> {
                val result = value as ItemsResult
                if (result is ItemsError) {
                    val userRepository = settings.source as SettingsRepository
                    when (result.error.code) {
                        401, 403 -> userRepository.setSessionInvalid(true)
                        446 -> userRepository.setAccessRestricted(true)
                        else -> {
                            // no-op
                        }
                    }
                }
                downstream.emit(result)
            }
        }
    }
}
