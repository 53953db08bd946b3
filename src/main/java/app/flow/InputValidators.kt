/*
 * Validators for the form fields. Email and password checks reject null or blank input before
 * matching, and sanitizeScreenName builds a logged "name/screen" path from a free-text screen
 * name.
 */
package app.flow

import android.util.Patterns
import logging.AppLogger

fun isValidEmail(text: CharSequence?): Boolean =
    !text.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(text).matches()

/** [isValidEmail] of this text, as the form fields call it. */
@JvmName("isValidEmailText")
fun CharSequence?.isValidEmail(): Boolean = isValidEmail(this)

/** [isValidEmail] of this text, as a property. */
@get:JvmName("isValidEmailProperty")
val CharSequence?.isValidEmail: Boolean get() = isValidEmail(this)

/**
 * Needs no leading or trailing whitespace, at least one uppercase letter, lowercase letter, digit
 * and listed symbol (space counts), and 10 to 256 allowed characters; "Abcdefgh1!" passes.
 */
val PASSWORD_PATTERN = Regex(
    "^(?!\\s+)(?!.*\\s+$)" +
            "(?=.*[A-Z])" +
            "(?=.*[a-z])" +
            "(?=.*[0-9])" +
            "(?=.*[\$^*.\\[\\]{}()?\"!@#%&/\\\\,><':;|_~`=+\\- ])" +
            "[A-Za-z0-9\$^*.\\[\\]{}()?\"!@#%&/\\\\,><':;|_~`=+\\- ]{10,256}\$"
)

fun isValidPassword(text: CharSequence?): Boolean =
    !text.isNullOrBlank() && PASSWORD_PATTERN.matches(text)

private val WHITESPACE = Regex(" ")
/**
 * Spaces become underscores, then every character except underscore, hyphen, slash, letter or
 * digit is dropped; ("My Screen!", "home") gives "home/My_Screen", and a null screen name gives
 * "home/null".
 */
fun sanitizeScreenName(screenName: String?, name: String): String {
    val sanitizedScreenName = screenName
        ?.replace(WHITESPACE, "_")
        ?.filter { it == '_' || it == '-' || it == '/' || Character.isLetterOrDigit(it) }
    val strBuilder = StringBuilder()
    strBuilder.append("Details ==> ")
    strBuilder.append(screenName)
    strBuilder.append(" || name ==> ")
    strBuilder.append(name)
    strBuilder.append(" || Sanitised screen name ==> ")
    strBuilder.append(name)
    strBuilder.append("/")
    strBuilder.append(sanitizedScreenName)
    AppLogger.instance.log(strBuilder.toString())
    return "$name/$sanitizedScreenName"
}
