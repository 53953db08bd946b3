package com.elvalin.magic.viewmodel.account

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.parcelize.Parcelize
import app.model.CountryCode as Region
import java.util.Locale

class SelectCountryCodeViewModel(context: Context, private val savedStateHandle: SavedStateHandle): ViewModel() {
    val phoneNumberUtil = PhoneNumberUtil.createInstance(context)

    /**
     * Recomputed on each change of the saved region; emits nothing until the key is set.
     */
    val countryCodeLiveData = savedStateHandle.getLiveData<String>("KEY_REGION_CODE").map {
        resolveCountryCode(it)
    }

    fun resolveCountryCode(region: String?): CountryCode {
        // UK maps to GB; EU falls back to the country of the device locale.
        val regionCode = if (region.equals(Region.UK.code, ignoreCase = true))
            "GB"
        else if (region.equals(Region.EU.code, ignoreCase = true))
            // Example: EU on a fr-FR device gives regionCode FR and calling code 33.
            Locale.getDefault().country
        else
            region

        // For EU the country of the device locale is displayed as well.
        val displayableRegion = if (region.equals(Region.EU.code, ignoreCase = true))
            regionCode
        else
            region

        // A null region throws here. Example: DE on an English device gives Germany, code 49, type
        // G.
        val isoCountryCode = Locale(Locale.getDefault().language, displayableRegion).displayCountry
        // Yields 0 (and logs a warning) for an invalid or missing region code.
        val regionCallingCode = phoneNumberUtil.getCountryCodeForRegion(regionCode).toString()
        // An empty device country leaves the name empty, and first() then throws.
        return CountryCode(
            region = regionCode!!,
            displayableRegion = displayableRegion!!,
            name = isoCountryCode,
            code = regionCallingCode,
            type = isoCountryCode.first().toString(),
            isChecked = region == countryCodeLiveData.value?.region
        )
    }

    /** The countries whose name or calling code contains [query] (case ignored), in ISO order. */
    fun search(query: String): List<CountryCode> =
        Locale.getISOCountries().map { resolveCountryCode(it) }
            .filter { it.name.contains(query, ignoreCase = true) || it.code.contains(query) }

    /**
     * List item for a country and its calling code.
     */
    @Parcelize
    data class CountryCode(
        val region: String,
        val displayableRegion: String,
        val name: String,
        val code: String,
        val type: String,
        val isChecked: Boolean
    ) : Parcelable

    /** The saved region code (KEY_REGION_CODE) the code list and the user-details screen write; value first, then key. */
    val storage = RegionStore()

    inner class RegionStore {
        fun save(value: String?, key: String) {
            savedStateHandle[key] = value
        }

        fun put(value: String?, key: String) = save(value, key)
    }
}
