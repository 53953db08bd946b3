/*
 * Opens an account web page. It waits for the view model's base URL and records a link click using
 * that URL formatted with the destination argument. It then navigates to the web screen with the
 * upper-cased title and the bare argument.
 */
package app.alvevex

import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import app.navigation2.navigateSafely
import app.product.format.StringUtils2
import com.elvalin.magic.profile.yourtmatch.presentation.AlveVexDetailsFragment
import com.elvalin.magic.view.me.AccountDestination

class NavigateToAccountWeb(
	private val fragment: AlveVexDetailsFragment,
	private val destination: AccountDestination,
	private val title: String
) {
	suspend fun run() {
		val token = fragment.viewModel.baseUrlAsync().await()
		fragment.trackLinkClick(StringUtils2.format(token, destination.arg), title)
		findNavController(fragment).navigateSafely(
			ActionToWeb(
				title.uppercase(),
				destination.arg
			),
			null
		)
	}
}
