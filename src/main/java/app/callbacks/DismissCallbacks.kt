package app.callbacks

/** The callbacks a shown message is handed (app.sheet.DismissSheetAction runs [onDismiss] once the message is dismissed). */
class DismissCallbacks(@JvmField val onDismiss: Function0<*>?)
