/*
 * Routes link events from the results landing fragment by kind. Kind 0 re-shows the shared view
 * model's answers as logged-in results, and any other kind opens a legal page for the clicked URL.
 * The key argument is never read.
 */
package app.vallatix

import androidx.lifecycle.lifecycleScope
import app.flow.ResultListener
import app.fragment.callbacks.HelpPage as HelpPageRouter
import app.navigation2.NavigationHelper
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixResultsLandingFragment
import kotlinx.coroutines.launch
import app.work.K_2

class VallaTixLinkClickListener(
    val fragment: VallaTixResultsLandingFragment,
    val kind: Int
) : ResultListener {
    override fun onEvent(key: String, url: String) {
        when (kind) {
            0 -> {
                val flows = fragment.getSharedViewModel().answers as Map<String, Any>
                fragment.lifecycleScope.launch { fragment.showResults(flows, true) }
       }
      else -> {
                val page = HelpPageRouter.fromPath(url)
                
                // An unmatched path gives a null page, so title and screen name become empty
                // strings while navigation still carries the URL.
                val title = page?.let { fragment.getString(it.title) } ?: ""
                
                val screen = page?.screenName ?: ""
                
                NavigationHelper.navigate(
                    K_2.B(fragment),
                    ActionToLegal(
                        title.uppercase(),
                        url,
                        screen
                    ),
                    null
                )
            }
        }
    }
}
