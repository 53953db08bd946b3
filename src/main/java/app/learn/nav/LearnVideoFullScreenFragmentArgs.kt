/*
 * Holds the arguments of the fullscreen video screen and rebuilds them from a navigation Bundle.
 * Title, link and video are required, while tag is optional and defaults to null. fromBundle reads
 * keys in the order title, link, tag, video. When several keys are bad, the first failure in that
 * order is the one thrown.
 */
package app.learn.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo
import java.io.Serializable

data class LearnVideoFullScreenFragmentArgs(
    val title: String,
    val link: String,
    val video: MediaInfo,
    val tag: LearnTag? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearnVideoFullScreenFragmentArgs {
            // The class loader is set first, so parcelled values unpack with this module's
            // classes.
            bundle.classLoader = LearnVideoFullScreenFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __link : String?
            if (bundle.containsKey("link")) {
                __link = bundle.getString("link")
                if (__link == null) {
                    throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }
            val __tag : LearnTag?
            if (bundle.containsKey("tag")) {
                // The Parcelable/Serializable check looks at the declared class, so its outcome is
                // the same on every call. If neither holds, any bundle with a tag key throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(LearnTag::class.java) ||
                    Serializable::class.java.isAssignableFrom(LearnTag::class.java)) {
                    // A tag key mapped to null gives a null tag, unlike video. A value of another
                    // type fails the cast with ClassCastException.
                    __tag = bundle.get("tag") as LearnTag?
                } else {
                    throw UnsupportedOperationException(LearnTag::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent tag is allowed and matches the constructor's null default.
                __tag = null
            }
            val __video : MediaInfo?
            if (bundle.containsKey("video")) {
                if (Parcelable::class.java.isAssignableFrom(MediaInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(MediaInfo::class.java)) {
                    // Video must be present and non-null. A value of the wrong type fails the cast
                    // before the null check.
                    __video = bundle.get("video") as MediaInfo?
                    if (__video == null) {
                        throw IllegalArgumentException("Argument \"video\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(MediaInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"video\" is missing and does not have an android:defaultValue")
            }
            return LearnVideoFullScreenFragmentArgs(
                title = __title,
                link = __link,
                video = __video,
                tag = __tag
            )
        }
    }
}
