// Stand-in for the Zendesk ConversationKit REST model ClientDto (the client a request is sent for).
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
data class ClientDto(
    val id: String,
    val platform: String = "android",
    val integrationId: String? = null,
    val appVersion: String? = null,
    val pushNotificationToken: String? = null,
)
