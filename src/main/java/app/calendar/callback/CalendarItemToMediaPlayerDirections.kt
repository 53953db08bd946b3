/*
 * Describes the navigation action to the media player screen. It carries a title, a link, an
 * optional orientation and a graph id, which are packed into a new Bundle each time arguments is
 * read. Equality, hashing and toString cover all four fields, and orientation may be null.
 */
package app.calendar.callback

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R

class CalendarItemToMediaPlayerDirections(
    public val title: String,
    public val link: String,
    public val orientation: String?,
    public val graph: Int,
) : NavDirections {
    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("link", this.link)
        // A null orientation is still stored under its key, as a null value.
        result.putString("orientation", this.orientation)
        // graph is stored as an Int, not as a string.
        result.putInt("graph", this.graph)
        return result
    }

    public override val actionId:
        Int = R.id.action_calendar_item_to_media_player

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance is never equal.
        if (other == null || (other::class != CalendarItemToMediaPlayerDirections::class)) return false
        var tmp0_other_with_cast = other as CalendarItemToMediaPlayerDirections
        if (this.title != tmp0_other_with_cast.title) return false
        if (this.link != tmp0_other_with_cast.link) return false
        if (this.orientation != tmp0_other_with_cast.orientation) return false
        if (this.graph != tmp0_other_with_cast.graph) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = 0
        result = 31 * result + this.title.hashCode()
        result = 31 * result + this.link.hashCode()
        // A null orientation adds 0 at this step instead of throwing.
        result = 31 * result + (this.orientation?.hashCode() ?: 0)
        result = 31 * result + this.graph.hashCode()
        return result
    }

    public override fun toString(): String {
        var tmp = "ActionCalendarItemToMediaPlayer("
        tmp += "title=" + this.title + ", "
        tmp += "link=" + this.link + ", "
        tmp += "orientation=" + this.orientation + ", "
        tmp += "graph=" + this.graph
        tmp += ")"
        return tmp
    }
}
