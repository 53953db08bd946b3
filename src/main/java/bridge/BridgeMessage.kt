package bridge

/**
 * A message the virtual makeup studio page posts to the app through its JavaScript bridge
 * ("appEventHandler"); [payload] is the JSON text of the event, or null when the page sent none.
 */
data class BridgeMessage(val payload: String?)
