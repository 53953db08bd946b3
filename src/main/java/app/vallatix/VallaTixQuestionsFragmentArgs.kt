/*
 * Holds the questions page's navigation arguments, a title and a zero-based page index, and
 * rebuilds them from a Bundle.
 */
package app.vallatix

import android.os.Bundle
import androidx.navigation.NavArgs

data class VallaTixQuestionsFragmentArgs(
    val title: String,
    val index: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VallaTixQuestionsFragmentArgs {
            val str: String
            // The class loader is set before any read so the Bundle can unparcel its contents.
            bundle.setClassLoader(VallaTixQuestionsFragmentArgs::class.java.classLoader)
            // A missing key gives an empty title, but a key that is present and holds null throws
            // IllegalArgumentException.
            if (bundle.containsKey("title")) {
                str = bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                str = ""
            }
            return VallaTixQuestionsFragmentArgs(
                str,
                (if (bundle.containsKey("index")) bundle.getInt("index") else 0)
            )
        }
    }
}
