/*
 * Holds the three string navigation arguments of the web view fragment and rebuilds them from a
 * Bundle. fromBundle reads title, link and name in that order, and each must be present and
 * non-null. The object is built only when all three pass, so callers get either a complete object
 * or an exception naming the first bad argument.
 */
package app.fragment.callbacks

import android.os.Bundle

import androidx.navigation.NavArgs

data class WebViewInMeFragmentArgs(
    val title: String,
    val link: String,
    val name: String,
) : NavArgs {
    /** The title the page is shown under (its title argument). */
    val pageTitle: String get() = title

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): WebViewInMeFragmentArgs {
            // The class loader is set before any read, so the bundle unparcels its contents with
            // this class's loader.
            bundle.setClassLoader(WebViewInMeFragmentArgs::class.java.classLoader)
            val __title: String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                // A key present with a null value also fails, with its own message, so an explicit
                // null is told apart from a missing key.
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __link: String?
            if (bundle.containsKey("link")) {
                __link = bundle.getString("link")
                if (__link == null) {
                    throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }
            val __name: String?
            if (bundle.containsKey("name")) {
                __name = bundle.getString("name")
                if (__name == null) {
                    throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            return WebViewInMeFragmentArgs(__title, __link, __name)
        }
    }
}
