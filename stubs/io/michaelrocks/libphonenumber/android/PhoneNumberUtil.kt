// Stand-in for io.michaelrocks' Android copy of libphonenumber: hands on to Google's served
// com.googlecode.libphonenumber (same metadata, loaded from its jar rather than Android assets).
package io.michaelrocks.libphonenumber.android

import android.content.Context
import com.google.i18n.phonenumbers.Phonenumber

class PhoneNumberUtil private constructor(private val util: com.google.i18n.phonenumbers.PhoneNumberUtil) {
    val supportedRegions: Set<String> get() = util.supportedRegions

    fun getCountryCodeForRegion(regionCode: String?): Int = util.getCountryCodeForRegion(regionCode)

    fun getRegionCodeForCountryCode(countryCallingCode: Int): String = util.getRegionCodeForCountryCode(countryCallingCode)

    fun parse(numberToParse: CharSequence, defaultRegion: String?): Phonenumber.PhoneNumber = util.parse(numberToParse, defaultRegion)

    fun isValidNumber(number: Phonenumber.PhoneNumber): Boolean = util.isValidNumber(number)

    fun format(number: Phonenumber.PhoneNumber, format: com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat): String =
        util.format(number, format)

    /** parse(number, null): a stored number in international form ("+44 ..."), which names its own country. */
    fun parsePhoneNumber(number: CharSequence): Phonenumber.PhoneNumber = util.parse(number, null)

    /** getRegionCodeForNumber: the region a parsed number belongs to, null for none. */
    fun getRegionCode(number: Phonenumber.PhoneNumber?): String? = number?.let { util.getRegionCodeForNumber(it) }

    /** Calling code to its region codes (countryCallingCodeToRegionCodeMap, obfuscated b). */
    val b: Map<Int, List<String>> by lazy { util.supportedCallingCodes.associateWith { util.getRegionCodesForCountryCode(it) } }

    /** The regex cache (obfuscated e): u(regex) is getPatternForRegex. */
    val e: PatternCache = PatternCache()

    /** getMetadataForRegionOrCallingCode (obfuscated e): the region's formats, or the non-geographic entity's for "001". */
    fun e(countryCallingCode: Int, regionCode: String): FormatMetadata {
        val source = com.google.i18n.phonenumbers.metadata.DefaultMetadataDependenciesProvider.getInstance().phoneNumberMetadataSource
        val metadata = if (regionCode == "001") source.getMetadataForNonGeographicalRegion(countryCallingCode) else source.getMetadataForRegion(regionCode)
        return FormatMetadata(metadata.intlNumberFormats().map { Cg.j(it) }, metadata.numberFormats().map { Cg.j(it) })
    }

    /** Phonemetadata.PhoneMetadata's format lists: t0 the international formats, s0 the national ones. */
    class FormatMetadata(@JvmField val t0: List<Cg.j>, @JvmField val s0: List<Cg.j>)

    class PatternCache {
        private val cache = com.google.i18n.phonenumbers.internal.RegexCache(100)

        fun u(regex: String): java.util.regex.Pattern = cache.getPatternForRegex(regex)
    }

    companion object {
        /** FIRST_GROUP_PATTERN: the first $N group of a format. */
        @JvmField
        val v: java.util.regex.Pattern = java.util.regex.Pattern.compile("(\\$\\d)")

        /** SEPARATOR_PATTERN: a run of the punctuation allowed in phone numbers. */
        @JvmField
        val l: java.util.regex.Pattern =
            java.util.regex.Pattern.compile("[-x\u2010-\u2015\u2212\u30FC\uFF0D-\uFF0F \u00A0\u00AD\u200B\u2060\u3000()\uFF08\uFF09\uFF3B\uFF3D.\\[\\]/~\u2053\u223C\uFF5E]+")

        /** prefixNumberWithCountryCallingCode: puts the calling code before the formatted number as the format wants it. */
        @JvmStatic
        fun n(countryCallingCode: Int, format: com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat, formattedNumber: StringBuilder) {
            when (format) {
                com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.E164 -> {
                    formattedNumber.insert(0, countryCallingCode).insert(0, '+')
                }
                com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL -> {
                    formattedNumber.insert(0, " ").insert(0, countryCallingCode).insert(0, '+')
                }
                com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.RFC3966 -> {
                    formattedNumber.insert(0, "-").insert(0, countryCallingCode).insert(0, '+').insert(0, "tel:")
                }
                com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.NATIONAL -> {}
            }
        }

        @JvmStatic
        fun createInstance(context: Context): PhoneNumberUtil = PhoneNumberUtil(com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance())
    }
}
