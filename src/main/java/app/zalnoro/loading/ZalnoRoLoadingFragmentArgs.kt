/*
 * Holds the loading screen's two required arguments, a title and a slug, and rebuilds them from a
 * Bundle. `fromBundle` checks "title" before "slug" and throws on the first problem, so a Bundle
 * lacking both reports only the missing title. Equality, hashing and `toString` cover both fields.
 */
package app.zalnoro.loading

import N3.h_2
import android.os.Bundle
import android.os.Parcelable
import app.navigation.BundleArguments
import com.elvalin.magic.view.me.AccountDestination
import java.io.Serializable

class ZalnoRoLoadingFragmentArgs(
    public val title: String,
    public val slug: AccountDestination
) : h_2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZalnoRoLoadingFragmentArgs) return false
        if (title != other.title) return false
        if (slug != other.slug) return false
        return true
    }

    /**
     * Example: a title hash of 2 and a slug hash of 5 give 31 * 2 + 5 = 67.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (slug.hashCode())
        return result
    }

    override fun toString(): String {
        return "ZalnoRoLoadingFragmentArgs(title=$title, slug=$slug)"
    }

    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ZalnoRoLoadingFragmentArgs {
            val __title : String?
            if (BundleArguments.hasArgument(bundle, "bundle", ZalnoRoLoadingFragmentArgs::class.java, "title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw java.lang.IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }

            } else {
                throw java.lang.IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __slug : AccountDestination?
            if (bundle.containsKey("slug")) {
                if (Parcelable::class.java.isAssignableFrom(AccountDestination::class.java) ||
                        Serializable::class.java.isAssignableFrom(AccountDestination::class.java)) {
                    // Untyped lookup followed by a nullable cast: a stored null passes the cast
                    // and is rejected below, while a value of another type throws
                    // ClassCastException.
                    __slug = bundle.get("slug") as AccountDestination?
                } else {
                    throw java.lang.UnsupportedOperationException(AccountDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__slug == null) {
                    throw java.lang.IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
                }

            } else {
                throw java.lang.IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            // Both values are non-null here, since every null or missing path above has already
            // thrown.
            return ZalnoRoLoadingFragmentArgs(__title, __slug)

        }
    }

}
