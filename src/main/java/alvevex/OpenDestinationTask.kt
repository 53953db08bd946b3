package alvevex

import app.alvevex.NavigateToAccountWeb
import com.elvalin.magic.profile.yourtmatch.presentation.AlveVexDetailsFragment
import com.elvalin.magic.view.me.AccountDestination
import kotlinx.coroutines.CoroutineScope

/** The coroutine body that opens [destination] in the account web page ([completion] is unused). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun OpenDestinationTask(
    fragment: AlveVexDetailsFragment,
    destination: AccountDestination,
    title: String,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = { NavigateToAccountWeb(fragment, destination, title).run() }
