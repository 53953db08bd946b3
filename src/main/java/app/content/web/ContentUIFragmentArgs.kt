/*
 * Reads the content screen's arguments from a bundle, the counterpart of ActionContentToUi's
 * bundle. Slug and id are required, showToolbar defaults to false, title to an empty string and
 * handleSystemUi to true, and each default applies only when its key is absent. The checks run in
 * order, so the first missing required key decides which exception is thrown.
 */
package app.content.web

import android.os.Bundle
import androidx.navigation.NavArgs

data class ContentUIFragmentArgs(
    val slug: String,
    val id: Long,
    val showToolbar: Boolean = false,
    val title: String,
    val handleSystemUi: Boolean = true,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentUIFragmentArgs {
            bundle.classLoader = ContentUIFragmentArgs::class.java.classLoader
            val __slug : String
            if (bundle.containsKey("slug")) {
                __slug = bundle.getString("slug") ?: throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            val __id : Long
            if (bundle.containsKey("id")) {
                // Presence is checked first because getLong returns 0 for a missing key, which
                // would pass as a real id.
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __showToolbar : Boolean
            if (bundle.containsKey("showToolbar")) {
                __showToolbar = bundle.getBoolean("showToolbar")
            } else {
                __showToolbar = false
            }
            val __title : String
            if (bundle.containsKey("title")) {
                // Unlike a missing title, a title key holding null throws.
                __title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                __title = ""
            }
            val __handleSystemUi : Boolean
            if (bundle.containsKey("handleSystemUi")) {
                __handleSystemUi = bundle.getBoolean("handleSystemUi")
            } else {
                __handleSystemUi = true
            }
            return ContentUIFragmentArgs(
                slug = __slug, id = __id,
                title = __title, showToolbar = __showToolbar, handleSystemUi = __handleSystemUi)
        }
    }
}
