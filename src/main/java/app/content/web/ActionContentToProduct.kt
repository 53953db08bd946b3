/*
 * Describes one navigation step toward the product screen, carrying a title and a link: the
 * navigation component takes the action from actionId and hands the bundle from arguments to the
 * target. Two instances with the same title and link compare equal and hash alike.
 */
package app.content.web

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R

class ActionContentToProduct(public val title: String, public val link: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_content_to_product

    override val arguments: Bundle
        get() {
            // A new bundle is built on every read, keyed "title" and "link".
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("link", this.link)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || ActionContentToProduct::class.java != other::class.java) return false
        val that = other as ActionContentToProduct
        if (this.title != that.title) return false
        if (this.link != that.link) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.title.hashCode()
        result = 31 * result + this.link.hashCode()
        return result
    }

    override fun toString(): String {
        var result = "ActionContentToProduct("
        result += "title=" + this.title
        result += ", link=" + this.link
        result += ")"
        return result
    }
}
