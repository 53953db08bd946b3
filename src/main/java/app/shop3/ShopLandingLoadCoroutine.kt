/*
 * Loads the shop landing. It reads the locale code on the given dispatcher, sets landingState to
 * Loading, then combines the hero carousel, recommendation, saved customer and locale flows. Each
 * combined emission with hero data rebuilds the landing through createConstantsData; a null
 * carousel sets Failed instead.
 */
package app.shop3

import androidx.lifecycle.viewModelScope
import logging.AppLogger
import app.prefs.sync.Failed
import app.prefs.sync.Loading
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ShopLandingViewModel.loadShopLandingData(dispatcher: CoroutineDispatcher) {
    viewModelScope.launch {
        AppLogger.debug("getShopLandingData: launch ${landingState.value}")
        // Only the locale lookup runs on dispatcher; the rest stays on viewModelScope's context.
        val countryCode = withContext(dispatcher) {
            getLocaleCode()
        }

        landingState.value = Loading(null)
        val heroCarouselObservable =
            shopLandingDataUseCase.getLandingData(countryCode, "main-variant")
        val recommendation = getAnalysesUseCase.performLogin(countryCode)

        combine(heroCarouselObservable, recommendation, customerProfileFlow, userData) { a, b, c, d ->
            val countryCodeLanguage = d
            if (a != null) {
                createConstantsData(a, b, c)
            } else {
                landingState.value = Failed(null, null)
                AppLogger.debug(
                    "getShopLandingData: heroCarouselObservable null :  $a , $countryCodeLanguage"
                )
            }
        }.collect()
    }
}
