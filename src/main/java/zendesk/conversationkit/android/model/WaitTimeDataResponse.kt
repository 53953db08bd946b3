/*
 * Unwraps wait-time details nested under a JSON "data" key.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails when "data" is missing, since it has no default.
 */
@Serializable
data class WaitTimeDataResponse(@SerialName("data") val waitTimeData: WaitTimeData)
