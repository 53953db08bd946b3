/*
 * Holds the two required string arguments, title and link, for a navigation destination and
 * rebuilds them from a Bundle through fromBundle. Equality, hash code and string form all use both
 * values, so two instances with the same title and link are interchangeable.
 */
package app.calendar.callback

import android.os.Bundle
import androidx.navigation.NavArgs

class CalendarVideoFragmentArgs(
    val title: String,
    val link: String,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarVideoFragmentArgs) return false

        if (title != other.title) return false
        if (link != other.link) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Multiplying by 31 before adding makes the hash depend on order, so swapping title and
        // link usually gives a different hash while equal objects still hash equally.
        result = 31 * result + link.hashCode()
        return result
    }

    override fun toString(): String =
        "CalendarVideoFragmentArgs(title=$title, link=$link)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalendarVideoFragmentArgs {
            // The class loader is set before any value is read, so the bundle unparcels with this
            // class's loader.
            bundle.classLoader = CalendarVideoFragmentArgs::class.java.classLoader
            val title: String
            // A missing key and a key mapped to null both throw IllegalArgumentException, but with
            // different messages; there is no default to fall back to.
            if (bundle.containsKey("title")) {
                title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val link: String
            if (bundle.containsKey("link")) {
                link = bundle.getString("link") ?: throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both keys hold non-null strings.
            return CalendarVideoFragmentArgs(title, link)
        }
    }
}
