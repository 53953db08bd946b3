package app.chat

/** The support chat manager under the package the view-model providers import it from. */
typealias ChatManager = chat.ChatManager
