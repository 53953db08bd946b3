package app.account.navigation

/**
 * A holder of the current value a composition hands on (the account screen's destination callback):
 * AccountDestinationInvoker reads [currentKeyframe] when it is invoked, not when it is made.
 */
class KeyframeInterpolator(@JvmField var currentKeyframe: Any? = null)
