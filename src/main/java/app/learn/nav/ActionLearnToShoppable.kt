/*
 * Navigation directions to the shoppable destination, carrying a title, an id, an optional tag, an
 * optional video and a media-toolbar flag. actionId names the navigation action. arguments builds
 * a fresh Bundle on every read, keyed by the property names. equals and hashCode compare all five
 * properties, so two directions with equal values are interchangeable as map keys or set members.
 */
package app.learn.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo
import java.io.Serializable

/**
 * A Directions
 */
public class ActionLearnToShoppable(
    public val title: String,
    public val id: String,
    public val tag: LearnTag?,
    public val video: MediaInfo?,
    public val useMediaToolbar: Boolean
) : NavDirections {
    public override val actionId: Int = R.id.action_learn_to_shoppable

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("id", this.id)
            // The Bundle call is chosen at runtime: LearnTag is checked for Parcelable first, then
            // Serializable. If it is neither, no "tag" entry is written. A null tag is stored as a
            // null value under the key.
            if (Parcelable::class.java.isAssignableFrom(LearnTag::class.java)) {
                result.putParcelable("tag", this.tag as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LearnTag::class.java)) {
                result.putSerializable("tag", this.tag as Serializable?)
            }
            // The same runtime choice is made for MediaInfo under the "video" key.
            if (Parcelable::class.java.isAssignableFrom(MediaInfo::class.java)) {
                result.putParcelable("video", this.video as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MediaInfo::class.java)) {
                result.putSerializable("video", this.video as Serializable?)
            }
            result.putBoolean("useMediaToolbar", this.useMediaToolbar)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an exact class match is accepted, so a subclass instance is never equal to this
        // one.
        if (other == null || other::class != this::class) return false

        other as ActionLearnToShoppable

        if (this.title != other.title) return false
        if (this.id != other.id) return false
        if (this.tag != other.tag) return false
        if (this.video != other.video) return false
        if (this.useMediaToolbar != other.useMediaToolbar) return false

        return true
    }

    public override fun hashCode(): Int {
        // Fields are combined with the usual 31 multiplier, in the same order as equals compares
        // them; a null tag or video contributes 0.
        var result = this.title.hashCode()
        result = 31 * result + this.id.hashCode()
        result = 31 * result + (this.tag?.hashCode() ?: 0)
        result = 31 * result + (this.video?.hashCode() ?: 0)
        result = 31 * result + this.useMediaToolbar.hashCode()
        return result
    }

    public override fun toString(): String =
        "ActionLearnToLearnShoppable(title=" + this.title + ", id=" + this.id + ", tag=" + this.tag +
            ", video=" + this.video + ", useMediaToolbar=" + this.useMediaToolbar + ")"
}
