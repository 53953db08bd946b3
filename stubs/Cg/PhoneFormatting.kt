// Stands in for libphonenumber's formatting names under the obfuscated Cg names the code uses:
// Cg.f_2 is PhoneNumberUtil.PhoneNumberFormat, Cg.i_2 is PhoneNumberUtil (the io.michaelrocks stand-in, which
// hands on to Google's served copy), Cg.j is Phonemetadata.NumberFormat (a = pattern, b = format,
// c = leading-digits patterns, e = national-prefix formatting rule).
@file:Suppress("ClassName")

package Cg

typealias f_2 = com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat

typealias i_2 = io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class j(format: com.google.i18n.phonenumbers.Phonemetadata.NumberFormat) {
    @JvmField val a: String = format.pattern
    @JvmField val b: String = format.format
    @JvmField val c: List<String> = format.leadingDigitPatterns()
    @JvmField val e: String? = if (format.hasNationalPrefixFormattingRule()) format.nationalPrefixFormattingRule else null
}
