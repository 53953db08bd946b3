/*
 * Serializable body holding only a ClientDto, encoded as a JSON object whose single key is client.
 */
package zendesk.conversationkit.android.internal.rest.user.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import zendesk.conversationkit.android.internal.rest.model.ClientDto

@Serializable
internal data class LogoutRequestBody(
    @SerialName("client") val client: ClientDto
)
