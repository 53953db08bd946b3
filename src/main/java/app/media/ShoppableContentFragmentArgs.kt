/*
 * Holds the navigation arguments of the shoppable content page and rebuilds them from a Bundle.
 * Only title is required: id defaults to an empty string, tag and video to null, and
 * useMediaToolbar to true, both in the constructor and when a key is absent from the bundle.
 */
package app.media

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs as DestinationArgs
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo
import java.io.Serializable

data class ShoppableContentFragmentArgs(
    val title: String,
    val id: String = "",
    val tag: LearnTag? = null,
    val video: MediaInfo? = null,
    val useMediaToolbar: Boolean = true
) : DestinationArgs {

    /** The content id the page starts with, under the name the page reads it by (its title). */
    val shoppableContentId: String get() = title

    /** Whether the page shows the media toolbar. */
    val shoppableMediaMode: Boolean get() = useMediaToolbar

    /** The media passed in, shown without loading. */
    val media: MediaInfo? get() = video

    companion object {
        @JvmStatic
        @Suppress("deprecation")
        fun fromBundle(bundle: Bundle): ShoppableContentFragmentArgs {
            // Gives the bundle this class's loader so that custom parcelable values such as the
            // tag and video can be unmarshalled.
            bundle.classLoader = ShoppableContentFragmentArgs::class.java.classLoader

            // A present key holding null and a missing key fail with different messages, so the
            // two cases can be told apart.
            val title = if (bundle.containsKey("title")) {
                bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }

            // Unlike title, a missing id falls back to an empty string, but an id key stored as
            // null still throws.
            val id = if (bundle.containsKey("id")) {
                bundle.getString("id")
                    ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }

            val tag = if (bundle.containsKey("tag")) {
                when {
                    // The type check looks at the class, not the stored value, so it either always
                    // passes or always throws; a stored null still yields a null tag.
                    Parcelable::class.java.isAssignableFrom(LearnTag::class.java) ||
                        Serializable::class.java.isAssignableFrom(LearnTag::class.java) ->
                        bundle["tag"] as LearnTag?
                    else -> throw UnsupportedOperationException(LearnTag::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }

            val video = if (bundle.containsKey("video")) {
                when {
                    Parcelable::class.java.isAssignableFrom(MediaInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(MediaInfo::class.java) ->
                        bundle["video"] as MediaInfo?
                    else -> throw UnsupportedOperationException(MediaInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }

            val useMediaToolbar = if (bundle.containsKey("useMediaToolbar")) {
                // getBoolean gives false when the key holds a non-boolean value; the true default
                // applies only when the key is absent.
                bundle.getBoolean("useMediaToolbar")
            } else {
                true
            }

            return ShoppableContentFragmentArgs(
                title = title,
                id = id,
                tag = tag,
                video = video,
                useMediaToolbar = useMediaToolbar
            )
        }
    }
}
