/*
 * Carries a title, an id, an optional tag, an optional video and a toolbar flag to the destination
 * behind action_learn_to_shoppable. The arguments getter packs these into a new Bundle each time
 * it is read. For each object field it picks the Parcelable or Serializable put from the declared
 * class. equals, hashCode and toString cover all five fields.
 */
package app.learn.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo
import java.io.Serializable

class ActionLearnToShoppable2(
    val title: String,
    val id: String,
    val tag: LearnTag?,
    val video: MediaInfo?,
    val useMediaToolbar: Boolean
) : NavDirections {

    override val arguments: Bundle get() {
        val result = Bundle()
result.putString("title", title)
        result.putString("id", id)
        // The check looks at the class LearnTag itself, not at the tag value, so every instance
        // takes the same branch. A null tag is still stored under "tag" as a null entry. If
        // LearnTag is neither Parcelable nor Serializable, no "tag" key is written.
        if (Parcelable::class.java.isAssignableFrom(LearnTag::class.java)) {
            result.putParcelable("tag", tag as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LearnTag::class.java)) {
            result.putSerializable("tag", tag as Serializable?)
        }
        // The same rule applies to video: MediaInfo's class decides the put, and a null video
        // still writes the key.
        if (Parcelable::class.java.isAssignableFrom(MediaInfo::class.java)) {
            result.putParcelable("video", video as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MediaInfo::class.java)) {
            result.putSerializable("video", video as Serializable?)
        }
        result.putBoolean("useMediaToolbar", useMediaToolbar)
        return result
    }

    override val actionId: Int get() = R.id.action_learn_to_shoppable


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this::class != other::class) return false

        other as ActionLearnToShoppable2

        if (title != other.title) return false
        if (id != other.id) return false
        if (tag != other.tag) return false
        if (video != other.video) return false
        if (useMediaToolbar != other.useMediaToolbar) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + id.hashCode()
        // A null tag or video contributes 0, so the hash stays defined. Because equals treats two
        // nulls as equal, the two methods stay consistent.
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (video?.hashCode() ?: 0)
        result = 31 * result + useMediaToolbar.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionLearnToLearnShoppable(title=$title, id=$id, tag=$tag, video=$video, useMediaToolbar=$useMediaToolbar)"
    }
}
