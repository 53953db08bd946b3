package app.prefs.sync

import app.model.CountryCode

/**
 * isChecked is true when the location came from saved settings and false when it was derived from
 * the device locale.
 */
data class StoreLocationData(
    val countryCodeAlpha2: String,
    val storeCode: CountryCode,
    val isChecked: Boolean
) {
    /** The store's details: its store code (region and language). */
    val details: CountryCode get() = storeCode
}
