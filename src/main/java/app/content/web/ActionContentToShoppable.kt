/*
 * Describes one navigation step toward the shoppable screen with a title, an id, an optional tag,
 * optional media and a toolbar flag. The arguments bundle is built on each read, and the two
 * optional objects are stored by whichever bundle route their class supports, so the target must
 * read them back the same way. Equality and hashing cover all five fields, and an absent tag or
 * video counts as equal only to another absent one.
 */
package app.content.web

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elvalin.magic.R
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo
import java.io.Serializable

class ActionContentToShoppable(
    public val title: String,
    public val id: String,
    public val tag: LearnTag?,
    public val video: MediaInfo?,
    public val useMediaToolbar: Boolean,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_content_to_shoppable

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("id", this.id)
            // The check is on the declared class, not on the value, so a null tag still takes the
            // chosen route and is stored as a null entry. If LearnTag were neither Parcelable nor
            // Serializable, no "tag" key would be written at all.
            if (Parcelable::class.java.isAssignableFrom(LearnTag::class.java)) {
                result.putParcelable("tag", this.tag as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LearnTag::class.java)) {
                result.putSerializable("tag", this.tag as Serializable?)
            }

            if (Parcelable::class.java.isAssignableFrom(MediaInfo::class.java)) {
                result.putParcelable("video", this.video as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MediaInfo::class.java)) {
                result.putSerializable("video", this.video as Serializable?)
            }

            result.putBoolean("useMediaToolbar", this.useMediaToolbar)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || ActionContentToShoppable::class.java != other::class.java) return false
        val that = other as ActionContentToShoppable
        if (this.title != that.title) return false
        if (this.id != that.id) return false
        if (this.tag != that.tag) return false
        if (this.video != that.video) return false
        if (this.useMediaToolbar != that.useMediaToolbar) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.title.hashCode()
        result = 31 * result + this.id.hashCode()
        // A null tag contributes 0 before the next multiply by 31.
        result = 31 * result + (this.tag?.hashCode() ?: 0)
        result = 31 * result + (this.video?.hashCode() ?: 0)
        result = 31 * result + this.useMediaToolbar.hashCode()
        return result
    }

    override fun toString(): String {
        var result = "ActionContentToShoppable("
        result += "title=" + this.title
        result += ", id=" + this.id
        result += ", tag=" + this.tag
        result += ", video=" + this.video
        result += ", useMediaToolbar=" + this.useMediaToolbar
        result += ")"
        return result
    }
}
