package app.inbox

/** The inbox screen's state: the card the user opened, if any (null while the list shows). */
data class InboxContentState(val selectedCard: Any? = null)
