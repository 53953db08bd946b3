/*
 * Details join the route only when non-blank: Screen("uk", "home", " ") gives "uk/home".
 */
package app.analytics

data class Screen(val storeCode: String, val screenName: String, val screenDetails: String?) {
    val route: String = when {
        screenDetails.isNullOrBlank() -> "$storeCode/$screenName"
        else -> "$storeCode/$screenName/$screenDetails"
    }
}
