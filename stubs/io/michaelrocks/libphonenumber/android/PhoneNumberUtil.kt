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

    companion object {
        @JvmStatic
        fun createInstance(context: Context): PhoneNumberUtil = PhoneNumberUtil(com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance())
    }
}
