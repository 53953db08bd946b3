/*
 * Holds the title and slug navigation arguments for the immersive listing screen and rebuilds them
 * from a Bundle. A missing key falls back to an empty string, but a key that is present with a
 * null value throws IllegalArgumentException.
 */
package app.shop.listing

import android.os.Bundle
import androidx.navigation.NavArgs

 data class PLPImmersiveFragmentArgs(
    val title: String = "",
    val slug: String = "",
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PLPImmersiveFragmentArgs {
            // The class loader is set before any read so the bundle unparcels with this class's
            // loader.
            bundle.setClassLoader(PLPImmersiveFragmentArgs::class.java.classLoader)
            val __title: String
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                __title = ""
            }
            val __slug: String
            if (bundle.containsKey("slug")) {
                __slug = bundle.getString("slug")
                    ?: throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
            } else {
                __slug = ""
            }
            return PLPImmersiveFragmentArgs(__title, __slug)
        }
    }
}
