// Stands in for libphonenumber's RegexCache (com.google.i18n.phonenumbers.internal.RegexCache, served)
// under the obfuscated name u4.i_2: u(regex) is getPatternForRegex; it hands on to Google's.
@file:Suppress("ClassName")

package u4

import com.google.i18n.phonenumbers.internal.RegexCache
import java.util.regex.Pattern

class i_2(size: Int) {
    private val cache = RegexCache(size)

    fun u(regex: String): Pattern = cache.getPatternForRegex(regex)
}
