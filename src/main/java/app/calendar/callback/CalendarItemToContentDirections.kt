/*
 * Describes the navigation action to the content screen. It holds a title, a link and a
 * handleSystemUi flag and gives them to the navigation library as a Bundle, together with the
 * action's resource id. Equality, hashing and toString all cover the same three fields.
 */
package app.calendar.callback

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R

class CalendarItemToContentDirections(
    public val title: String,
    public val link: String,
    public val handleSystemUi: Boolean,
) : NavDirections {
    /**
     * Builds a new Bundle on each read, so editing a returned Bundle does not change the next one.
     */
    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("link", this.link)
        result.putBoolean("handleSystemUi", this.handleSystemUi)
        return result
    }

    public override val actionId:
        Int = R.id.action_calendar_item_to_content

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes, so an instance of a subclass never equals this one.
        if (other == null || other::class != CalendarItemToContentDirections::class) return false
        var tmp0_other_with_cast = other as CalendarItemToContentDirections
        if (this.title != tmp0_other_with_cast.title) return false
        if (this.link != tmp0_other_with_cast.link) return false
        if (this.handleSystemUi != tmp0_other_with_cast.handleSystemUi) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = 0
        result = 31 * result + this.title.hashCode()
        result = 31 * result + this.link.hashCode()
        result = 31 * result + this.handleSystemUi.hashCode()
        return result
    }

    public override fun toString(): String {
        var tmp = "ActionCalendarItemToContent("
        tmp += "title=" + this.title + ", "
        tmp += "link=" + this.link + ", "
        tmp += "handleSystemUi=" + this.handleSystemUi
        tmp += ")"
        return tmp
    }
}
