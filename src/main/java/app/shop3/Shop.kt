package app.shop3

/** The shop (store) a connected screen shows: its store code and name. */
data class Shop(val storeCode: String, val name: String?)
