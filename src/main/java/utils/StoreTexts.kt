package utils

import android.content.Context
import app.model.CountryCode
import app.prefs.sync.StoreLocationData
import java.util.Locale

/**
 * A store's title: its country's name in the device's language. A store location has no
 * coordinates, so the user's position ([userLatitude], [userLongitude]) adds nothing to it.
 */
@Suppress("UNUSED_PARAMETER")
fun storeTitle(store: StoreLocationData, userLatitude: Double?, userLongitude: Double?): String =
    Locale("", store.countryCodeAlpha2).displayCountry

/**
 * A store's details line: the language of its store code where the code names one (CA-FR gives
 * French, in the language of [context]), else the code itself.
 */
fun storeDetails(details: CountryCode, context: Context): String {
    val language = details.code.substringAfter('-', "")
    if (language.isEmpty()) return details.code
    return Locale(language.lowercase(Locale.ROOT)).getDisplayLanguage(context.resources.configuration.locales[0])
}
