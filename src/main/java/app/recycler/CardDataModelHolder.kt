package app.recycler

/**
 * The saved scroll states of the calendar's product carousels, keyed by the card model's id: the
 * carousel's layout-manager state is put here when the card goes away and taken out when it is
 * bound again.
 */
class CardDataModelHolder {
    val items: MutableMap<String, Any?> = HashMap()
}
