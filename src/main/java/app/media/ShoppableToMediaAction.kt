/*
 * Describes navigation from the shoppable content page to the full-screen learn video page,
 * carrying title, link, orientation, the video and an optional tag as arguments. A fixed graph id
 * is added to the bundle, hashCode and toString without being a constructor property, so the
 * generated equals still compares only the five fields.
 */
package app.media

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections as DestinationAction
import com.elvalin.magic.R
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo
import java.io.Serializable

data class ShoppableToMediaAction (
    val title: String, 
    val link: String, 
    val orientation: String, 
    val video: MediaInfo, 
    val tag: LearnTag? = null
) : DestinationAction {
    override val actionId: Int = R.id.action_shoppable_content_fragment_to_learn_video_full_screen_fragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("link", this.link)
            // Parcelable is checked first, so a tag type implementing both is stored as
            // parcelable; a tag type implementing neither is left out of the bundle instead of
            // failing, unlike the video.
            if (Parcelable::class.java.isAssignableFrom(LearnTag::class.java)) {
                result.putParcelable("tag", this.tag as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LearnTag::class.java)) {
                result.putSerializable("tag", this.tag as Serializable?)
            }
            result.putString("orientation", this.orientation)
            // The video is required, so its casts are non-null, and a type that is neither
            // parcelable nor serializable throws.
            if (Parcelable::class.java.isAssignableFrom(MediaInfo::class.java)) {
                result.putParcelable("video", this.video as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MediaInfo::class.java)) {
                result.putSerializable("video", this.video as Serializable)
            } else {
                throw UnsupportedOperationException(MediaInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putInt("graph", 2131820558)
            return result
        }

    // the fixed navigation graph id takes part between video and tag
    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 scheme, with a null tag contributing 0.
        var result = title.hashCode()
        result = result * 31 + link.hashCode()
        result = result * 31 + orientation.hashCode()
        result = result * 31 + video.hashCode()
        result = result * 31 + 2131820558.hashCode()
        result = result * 31 + (tag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ActionDestinationShoppableToMedia(title=$title, link=$link, orientation=$orientation, video=$video" +
            ", graph=2131820558, tag=$tag)"
}
