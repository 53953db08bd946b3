package chat.zendesk

import app.di.BaseActivity
import app.dispatch.ComponentHolder
import chat.ChatManager

/**
 * Hands the chat manager to ComponentHolder and keeps the hosting activity.
 */
class ChatSession(chatManager: ChatManager, val activity: BaseActivity) : ComponentHolder(chatManager)
