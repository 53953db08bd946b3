/*
 * Holds the three string arguments of a video screen and rebuilds them from a navigation Bundle.
 * fromBundle requires title, link and orientation, checked in that order. It throws
 * IllegalArgumentException for the first one that is missing or null, so a bundle lacking both
 * link and orientation reports only link.
 */
package app.learn.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class LearnVideoFragmentArgs(
    val title: String,
    val link: String,
    val orientation: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearnVideoFragmentArgs {
            // The class loader is set before any read, so the bundle unpacks with this module's
            // classes.
            bundle.classLoader = LearnVideoFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                // A key that is present but maps to null, or to a non-String value that getString
                // returns as null, is reported as a null value rather than as missing.
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __link : String?
            if (bundle.containsKey("link")) {
                __link = bundle.getString("link")
                if (__link == null) {
                    throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }
            val __orientation : String?
            if (bundle.containsKey("orientation")) {
                __orientation = bundle.getString("orientation")
                if (__orientation == null) {
                    throw IllegalArgumentException("Argument \"orientation\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orientation\" is missing and does not have an android:defaultValue")
            }
            // No argument has a default, so every object returned here has all three values set.
            return LearnVideoFragmentArgs(
                title = __title,
                link = __link,
                orientation = __orientation
            )
        }
    }
}
