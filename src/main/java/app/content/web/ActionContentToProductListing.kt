/*
 * Describes one navigation step toward the product listing, carrying a title and a slug: actionId
 * picks the navigation action and arguments supplies the target's bundle. Equality, hashing and
 * the text form all cover both fields in the same order.
 */
package app.content.web

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R

class ActionContentToProductListing(public val title: String, public val slug: String) :
    NavDirections {
    override val actionId: Int
        get() = R.id.action_content_to_product_listing

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("slug", this.slug)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || ActionContentToProductListing::class.java != other::class.java) return false
        val that = other as ActionContentToProductListing
        if (this.title != that.title) return false
        if (this.slug != that.slug) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.title.hashCode()
        // The title's hash times 31 plus the slug's hash, so swapping the two strings usually
        // changes the result.
        result = 31 * result + this.slug.hashCode()
        return result
    }

    override fun toString(): String {
        var result = "ActionContentToProductListing("
        result += "title=" + this.title
        result += ", slug=" + this.slug
        result += ")"
        return result
    }

}
