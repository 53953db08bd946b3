/*
 * Defines the intent values for the REST model, each serialized as its SerialName string rather
 * than its constant name.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Intent {
    @SerialName("conversation:start")
    CONVERSATION_START,

    @SerialName("proactiveMessaging")
    PROACTIVE
}
