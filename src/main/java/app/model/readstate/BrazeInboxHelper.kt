package app.model.readstate

/**
 * The inbox as the screens and the activity hold it (InboxManager is the one implementation):
 * Braze's content cards as inbox messages and the listeners that act on a tapped card.
 */
interface BrazeInboxHelper
