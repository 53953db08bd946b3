// Stand-in for Zendesk ConversationKit's WaitTimeData model (the wait-time object that
// WaitTimeDataResponse unwraps from its "data" key). No member of it is read here, so it holds none.
package zendesk.conversationkit.android.model

import kotlinx.serialization.Serializable

@Serializable
class WaitTimeData
