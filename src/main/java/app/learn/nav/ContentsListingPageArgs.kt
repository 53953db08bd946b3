/*
 * Holds the title and slug a listing page receives, rebuilt from the destination's argument Bundle
 * through fromBundle. Parsing treats a missing key and a null value differently: a missing key
 * gives an empty string, while a key that is present with a null value throws. equals and hashCode
 * compare both strings.
 */
package app.learn.nav

import android.os.Bundle
import androidx.navigation.NavArgs

class ContentsListingPageArgs(
    public val title: String,
    public val slug: String
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this::class != other::class) return false

        other as ContentsListingPageArgs

        if (title != other.title) return false
        if (slug != other.slug) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + slug.hashCode()
        return result
    }

    override fun toString(): String {
        return "LearnContentsListingPageFragmentArgs(title=$title, slug=$slug)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ContentsListingPageArgs {
            // Sets the class loader the Bundle uses to unparcel its contents before any key is
            // read.
            bundle.classLoader = ContentsListingPageArgs::class.java.classLoader
            val __title : String
            if (bundle.containsKey("title")) {
                // containsKey is true even when the stored value is null. A Bundle left by
                // putString("title", null) is therefore rejected here rather than turned into an
                // empty string.
                __title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                // An absent key falls back to an empty string, so an empty Bundle yields both
                // title and slug as "".
                __title = ""
            }
            val __slug : String
            if (bundle.containsKey("slug")) {
                __slug = bundle.getString("slug") ?: throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
            } else {
                __slug = ""
            }
            return ContentsListingPageArgs(__title, __slug)
        }
    }
}
