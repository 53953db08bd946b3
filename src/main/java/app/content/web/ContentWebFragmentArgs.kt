/*
 * Rebuilds the web screen's arguments from a navigation Bundle, failing fast when a required value
 * is missing or null and defaulting the optional flag.
 */
package app.content.web

import android.os.Bundle
import androidx.navigation.NavArgs

data class ContentWebFragmentArgs(
    val title: String,
    val link: String,
    val handleSystemUi: Boolean,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentWebFragmentArgs {
            // The class loader is set before any read so the bundle unparcels its contents with
            // this class's loader.
            bundle.setClassLoader(ContentWebFragmentArgs::class.java.classLoader)

            // Both string keys must be present and non-null; a missing key and a null value throw
            // separate IllegalArgumentExceptions.
            val title = if (bundle.containsKey("title")) {
                bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }

            val link = if (bundle.containsKey("link")) {
                bundle.getString("link") ?: throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }

            // An absent handleSystemUi key yields true, so a bundle holding only title and link
            // still builds.
            val handleSystemUi = if (bundle.containsKey("handleSystemUi")) {
                bundle.getBoolean("handleSystemUi")
            } else {
                true
            }

            return ContentWebFragmentArgs(title, link, handleSystemUi)
        }
    }
}
