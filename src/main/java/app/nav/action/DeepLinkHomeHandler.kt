/*
 * Turns a home content deep link into in-app navigation. It builds an href from the link's type
 * and path together with the home view model's language code, then suspends until the fragment is
 * resumed before navigating.
 */
package app.nav.action

import androidx.lifecycle.withResumed

import com.elvalin.magic.deeplinking.domain.DeepLinkHome
import com.elvalin.magic.home.presentation.view.home.HomeLandingFragment

import app.deeplink2.DeepLinkRoute

import app.deeplink3.AppHelpers

import app.model.HrefDataFactory

import app.calendar.provider.HrefNavigator

import app.work.K_2

class DeepLinkHomeHandler(private val link: DeepLinkRoute, private val fragment: HomeLandingFragment) {
	suspend operator fun invoke() {
		// The cast throws ClassCastException for any route that is not DeepLinkHome.Content.
		val deepLinkHome = (link as DeepLinkHome.Content)

		// Prepare a href based on Home deeplink
		val storeCode = fragment.getHomeViewModel().getLanguageCode()
		// For example, hrefType "page" and href "summer" are joined into "page/summer" before
		// parsing.
		val href =
			HrefDataFactory.parseHref(storeCode, "${deepLinkHome.hrefType}/${deepLinkHome.href}")

		// Navigate once the fragment is resumed
		fragment.lifecycle.withResumed {
			// Runs inside withResumed, so navigation happens only while the fragment is resumed;
			// the caller stays suspended until then.
			AppHelpers.navigateWithEmptyTitle(HrefNavigator.plainInstance, K_2.B(fragment), href)
		}
	}
}
