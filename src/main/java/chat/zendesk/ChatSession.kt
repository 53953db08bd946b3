package chat.zendesk

import app.di.BaseActivity
import app.dispatch.ComponentHolder
import chat.ChatManager

/**
 * Hands the chat manager to ComponentHolder and keeps the hosting activity.
 */
class ChatSession(chatManager: ChatManager, val activity: BaseActivity) : ComponentHolder(chatManager) {
    /** The chat manager handed to ComponentHolder. */
    val chatManager: ChatManager get() = provider as ChatManager

    /** The hosting activity, as the chat screens are opened from. */
    val context: android.content.Context get() = activity
}
