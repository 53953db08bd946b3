package app.deeplink3

/** A deep-link action: the route it leads to (ListCall's kinds 5 and 6 read the first one's route). */
interface DeepLinkAction {
    val route: String?
}
