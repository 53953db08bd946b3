/*
 * Navigation arguments holding a required title and link, built from a Bundle by fromBundle.
 */
package app.zalnoro.loading

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductWebFragmentArgs(
    val title: String,
    val link: String,
) : NavArgs {

    /** The shop's product web screen reads the title and the link under these names. */
    val webTitle: String get() = title
    val webUrl: String get() = link

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductWebFragmentArgs {
            // The bundle's class loader is set before any values are read from it.
            bundle.classLoader = ProductWebFragmentArgs::class.java.classLoader
            // Each key must be present and hold a non-null string. A missing key and a null value
            // fail with different IllegalArgumentException messages, and title is checked before
            // link.
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("link")) {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }
            val link = bundle.getString("link")
                ?: throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
            return ProductWebFragmentArgs(title, link)
        }
    }

}
