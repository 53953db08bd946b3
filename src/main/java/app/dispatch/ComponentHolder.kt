package app.dispatch

/**
 * The base of the app's presenters and holders (the chat session, the product-card presenters,
 * the shop presenter, the tracker holder): it keeps the object it was made for as [provider].
 */
open class ComponentHolder(@JvmField val provider: Any?)
