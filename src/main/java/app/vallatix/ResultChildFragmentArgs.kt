/*
 * Rebuilds the result child fragment's title and category from a navigation Bundle.
 */
package app.vallatix

import android.os.Bundle
import androidx.navigation.NavArgs

data class VallaTixResultChildFragmentArgs(val title: String, val category: String) : NavArgs {
    companion object {
        /**
         * The class loader is set before reading. A missing key falls back to an empty string,
         * while a key present with a null value throws IllegalArgumentException.
         */
        @JvmStatic fun fromBundle(bundle: Bundle): VallaTixResultChildFragmentArgs { bundle.setClassLoader(VallaTixResultChildFragmentArgs::class.java.classLoader); return VallaTixResultChildFragmentArgs(if (bundle.containsKey("title")) bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.") else "", if (bundle.containsKey("category")) bundle.getString("category") ?: throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.") else "" ) }
    }
}
