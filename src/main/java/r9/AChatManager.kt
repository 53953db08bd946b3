package r9

/** The support chat manager under the obfuscated name BaseApplication imports it by. */
typealias AChatManager = chat.ChatManager
