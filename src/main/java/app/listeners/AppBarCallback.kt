package app.listeners

/** The home activity's app-bar callback: the page's "back to top" listener. */
typealias AppBarCallback = listener.AppBarStateChangeListener
