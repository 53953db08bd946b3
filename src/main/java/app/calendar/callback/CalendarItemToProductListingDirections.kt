/*
 * Describes the navigation action to the product listing screen, which identifies its target by a
 * slug rather than a link. Title and slug go into a new Bundle on each read of arguments.
 */
package app.calendar.callback

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R

class CalendarItemToProductListingDirections(
    public val title: String,
    public val slug: String,
) : NavDirections {
    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("slug", this.slug)
        return result
    }

    public override val actionId:
        Int = R.id.action_calendar_item_to_product_listing

    /**
     * Two instances are equal only when they share the exact class and both title and slug match.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != CalendarItemToProductListingDirections::class) return false
        var tmp0_other_with_cast = other as CalendarItemToProductListingDirections
        if (this.title != tmp0_other_with_cast.title) return false
        if (this.slug != tmp0_other_with_cast.slug) return false
        return true
    }

    /**
     * Uses the same 31-based combination over title and then slug, so swapping their values
     * generally changes the result.
     */
    public override fun hashCode(): Int {
        var result = 0
        result = 31 * result + this.title.hashCode()
        result = 31 * result + this.slug.hashCode()
        return result
    }

    public override fun toString(): String {
        var tmp = "ActionCalendarItemToProductListing("
        tmp += "title=" + this.title + ", "
        tmp += "slug=" + this.slug
        tmp += ")"
        return tmp
    }
}
