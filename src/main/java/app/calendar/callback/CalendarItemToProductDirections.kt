/*
 * Describes the navigation action to the product screen. It carries a title and a link, which are
 * written into a new Bundle on each read of arguments; equality, hashing and toString use both
 * fields.
 */
package app.calendar.callback

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R

class CalendarItemToProductDirections(
    public val title: String,
    public val link: String,
) : NavDirections {
    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("link", this.link)
        return result
    }

    public override val actionId:
        Int = R.id.action_calendar_item_to_product

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != CalendarItemToProductDirections::class) return false
        var tmp0_other_with_cast = other as CalendarItemToProductDirections
        if (this.title != tmp0_other_with_cast.title) return false
        if (this.link != tmp0_other_with_cast.link) return false
        return true
    }

    /**
     * Combines the two hashes as 31 * title + link; for title "a" (97) and link "b" (98) that
     * gives 31 * 97 + 98 = 3105.
     */
    public override fun hashCode(): Int {
        var result = 0
        result = 31 * result + this.title.hashCode()
        result = 31 * result + this.link.hashCode()
        return result
    }

    public override fun toString(): String {
        var tmp = "ActionCalendarItemToProduct("
        tmp += "title=" + this.title + ", "
        tmp += "link=" + this.link
        tmp += ")"
        return tmp
    }
}
