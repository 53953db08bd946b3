/*
 * Describes the navigation from home to a shoppable page, bundling a title, an id, an optional
 * tag, an optional video and a toolbar flag. The tag and video are stored as Parcelable or
 * Serializable, depending on which of the two their classes implement.
 */
package app.nav.action

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo
import java.io.Serializable

data class ActionHomeToShoppable(
    val title: String,
    val id: String,
    val tag: LearnTag?,
    val video: MediaInfo?,
    val useMediaToolbar: Boolean,
) : NavDirections {
    override val actionId: Int get() = R.id.action_home_to_shoppable

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() = Bundle().apply {
        this.putString("title", title)
        this.putString("id", id)
        // Parcelable is checked first, so a class implementing both is stored as Parcelable; if
        // LearnTag implements neither, no "tag" key is written at all, and the same holds for
        // "video".
        if (Parcelable::class.java.isAssignableFrom(LearnTag::class.java)) {
            this.putParcelable("tag", tag as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LearnTag::class.java)) {
            this.putSerializable("tag", tag as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(MediaInfo::class.java)) {
            this.putParcelable("video", video as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MediaInfo::class.java)) {
            this.putSerializable("video", video as Serializable?)
        }
        this.putBoolean("useMediaToolbar", useMediaToolbar)
    }
}
