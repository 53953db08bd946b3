/*
 * Carries the navigation action from the landing screen to a product listing, with the listing
 * slug and a title as string arguments. The deep link job passes an empty title here.
 */
package app.shop.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R

public class ActionLandingToProductListing(
    public val slug: String,
    public val title: String
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_landing_to_productListing

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The receiving screen finds each value only under these exact keys, so a renamed key
            // reaches it as a missing argument.
            result.putString("slug", this.slug)
            result.putString("title", this.title)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionLandingToProductListing) return false
        if (this.slug != other.slug) return false
        if (this.title != other.title) return false
        return true
    }

    public override fun hashCode(): Int {
        // Combines the values as 31 times the slug hash plus the title hash, matching equals, so
        // equal directions share a hash.
        var result = this.slug.hashCode()
        result = 31 * result + (this.title.hashCode())
        return result
    }

    public override fun toString(): String =
        "ActionLandingToProductListing(slug=${slug}, title=${title})"
}
