/*
 * Maps country and language codes to a CountryCode. resolve checks the language first and yields
 * combined codes for three cases: English with DE, ES, IT or FR gives EU, French in CA gives
 * CA_FR, and Spanish in US gives US_ES. Every other input falls through to fromCountryCode.
 * hasCode is what HrefDataFactory uses to spot a leading region segment.
 */
package app.model

import java.util.Locale

/**
 * Resolves [CountryCode] values from country and language codes.
 */
object RegionResolver {

    /**
     * English is an exact match on "en", while French and Spanish use a prefix match, so language
     * "en" with country "de" gives EU, not DE.
     */
    fun resolve(countryCode: String, language: String): CountryCode = when {
        Locale.ENGLISH.language.equals(language, ignoreCase = true) ->
            if ("DE ES IT FR".split(' ').contains(countryCode.uppercase(Locale.ROOT))) {
                CountryCode.EU
            } else {
                fromCountryCode(countryCode)
            }
        language.startsWith(CountryCode.FR.code, ignoreCase = true) ->
            if (countryCode.uppercase(Locale.ROOT) == "CA") {
                CountryCode.CA_FR
            } else {
                fromCountryCode(countryCode)
            }
        language.startsWith(CountryCode.ES.code, ignoreCase = true) ->
            if (countryCode.uppercase(Locale.ROOT) == "US") {
                CountryCode.US_ES
            } else {
                fromCountryCode(countryCode)
            }
        else -> fromCountryCode(countryCode)
    }

    /**
     * Case-insensitive; any unlisted value, empty included, gives UK.
     */
    fun fromCountryCode(value: String): CountryCode = when (value.uppercase(Locale.ROOT)) {
        "AU" -> CountryCode.AU
        "CA" -> CountryCode.CA
        "DE" -> CountryCode.DE
        "ES" -> CountryCode.ES
        "FR" -> CountryCode.FR
        "IE" -> CountryCode.IE
        "IT" -> CountryCode.IT
        "NL" -> CountryCode.NL
        "US" -> CountryCode.US

        "AT", "BA", "BE", "BG", "CH", "CZ", "DK", "EE", "FI",
        "GR", "HR", "HU", "IS", "LI", "LT", "LU", "LV", "ME",
        "NO", "PL", "PT", "RO", "RS", "SE", "SI", "SK" -> CountryCode.EU

        else -> CountryCode.UK
    }

    /** Falls back to [CountryCode.UK] when no code matches. */
    fun fromCode(value: String): CountryCode =
        CountryCode.entries.find { it.code.equals(value, ignoreCase = true) } ?: CountryCode.UK

    /**
     * Compares the uppercased input with each stored code as it is, whereas fromCode ignores case
     * on both sides.
     */
    fun hasCode(code: String) =
        CountryCode.entries.any { it.code == code.uppercase(Locale.ROOT) }
}
