/*
 * Holds six argument values and rebuilds them from a Bundle through fromBundle. That method
 * requires title, link and graph and treats orientation, video and tag as optional, defaulting
 * them to null. It throws IllegalArgumentException when a required key is missing or when title or
 * link is stored as null.
 */
package app.player

import N3.h_2
import android.os.Bundle
import android.os.Parcelable
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo
import java.io.Serializable

data class MagicMediaArgs(
    val title: String,
    val link: String,
    val graph: Int,
    val orientation: String?,
    val video: MediaInfo?,
    val tag: LearnTag?
) : h_2 {
    override fun toString(): String =
        "MagicMediaActivityArgs(title=" + title + ", link=" + link + ", graph=" + graph + ", orientation=" +
            orientation + ", video=" + video + ", tag=" + tag + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MagicMediaArgs {
            // The class loader is set before any read so that the Parcelable or Serializable
            // values under "video" and "tag" can be restored with this app's classes.
            bundle.classLoader = MagicMediaArgs::class.java.classLoader
            // A key that is present but holds null fails just like an absent key, so title is
            // known to be non-null before the constructor runs.
            val title: String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val link: String?
            if (bundle.containsKey("link")) {
                link = bundle.getString("link")
                if (link == null) {
                    throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }
            val orientation: String?
            orientation = if (bundle.containsKey("orientation")) {
                bundle.getString("orientation")
            } else {
                null
            }
            val video: MediaInfo?
            if (bundle.containsKey("video")) {
                // The type check runs only when the key is present. If MediaInfo implements
                // neither interface, the method throws UnsupportedOperationException instead of
                // casting.
                if (!Parcelable::class.java.isAssignableFrom(MediaInfo::class.java)
                    && !Serializable::class.java.isAssignableFrom(MediaInfo::class.java)
                ) {
                    throw UnsupportedOperationException(MediaInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The cast is to a nullable type, so a stored null becomes a null video rather
                    // than an exception.
                    video = bundle.get("video") as MediaInfo?
                }
            } else {
                video = null
            }
            val tag: LearnTag?
            if (bundle.containsKey("tag")) {
                if (!Parcelable::class.java.isAssignableFrom(LearnTag::class.java)
                    && !Serializable::class.java.isAssignableFrom(LearnTag::class.java)
                ) {
                    throw UnsupportedOperationException(LearnTag::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    tag = bundle.get("tag") as LearnTag?
                }
            } else {
                tag = null
            }
            // graph is the third constructor argument but is read last. A bundle with title and
            // link but no graph is still rejected here, after video and tag have been read.
            val graph: Int
            if (bundle.containsKey("graph")) {
                graph = bundle.getInt("graph")
            } else {
                throw IllegalArgumentException("Required argument \"graph\" is missing and does not have an android:defaultValue")
            }
            return MagicMediaArgs(title, link, graph, orientation, video, tag)
        }
    }
}
