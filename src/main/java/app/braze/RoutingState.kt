package app.braze

/** The start routing's states, as forwardIntent follows them (NotificationDestinationHandler holds one). */
enum class RoutingState {
    Idle,
    SessionStarted,
    Stopped,
    RoutingToApp,
    ReRoutingToHome,
    Restarted,
}
