package app.profile

import android.os.Bundle

/**
 * The web page initialisation state.
 * @param url The web url
 * @param bundle The arguments bundle for the web page
 */
data class WebPageState(
    val url: String,
    val bundle: Bundle
)
