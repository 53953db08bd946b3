/*
 * Reads the loading screen's arguments from a bundle: slug is required and non-null, while
 * handleSystemUi falls back to true when absent, matching the constructor default.
 */
package app.content.web

import android.os.Bundle
import androidx.navigation.NavArgs

data class ContentLoadingFragmentArgs(
    val slug: String,
    val handleSystemUi: Boolean = true,
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentLoadingFragmentArgs {
            // Setting the class loader first lets the bundle unpack its values with this module's
            // classes.
            bundle.classLoader = ContentLoadingFragmentArgs::class.java.classLoader
            val __slug: String
            if (bundle.containsKey("slug")) {
                // A present key holding null is rejected just like a missing one, but with a
                // different message.
                __slug = bundle.getString("slug") ?: throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            val __handleSystemUi: Boolean
            if (bundle.containsKey("handleSystemUi")) {
                __handleSystemUi = bundle.getBoolean("handleSystemUi")
            } else {
                __handleSystemUi = true
            }
            return ContentLoadingFragmentArgs(slug = __slug, handleSystemUi = __handleSystemUi)
        }
    }
}
