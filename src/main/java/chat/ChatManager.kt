package chat

/** The in-app support chat the app injects; signing out of the app ends the chat session. */
interface ChatManager {
    suspend fun logout()
}
