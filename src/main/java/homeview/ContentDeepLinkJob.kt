package homeview

import app.deeplink2.DeepLinkRoute
import app.nav.action.DeepLinkHomeHandler
import com.elvalin.magic.home.presentation.view.home.HomeLandingFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine block HomeDeepLinkTask launches for a home content link: it opens the link's
 * content page through [DeepLinkHomeHandler] (the compiled code's suspend lambda class; its third
 * argument, the completion, is null when launched).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ContentDeepLinkJob(link: DeepLinkRoute, fragment: HomeLandingFragment, completion: Any?): suspend CoroutineScope.() -> Unit =
    { DeepLinkHomeHandler(link, fragment)() }
