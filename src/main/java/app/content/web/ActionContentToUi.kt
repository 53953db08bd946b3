/*
 * Describes the navigation step into the content screen, carrying an id, a slug, a title and two
 * display flags. The bundle uses the keys slug, id, title, showToolbar and handleSystemUi, which
 * are the keys ContentUIFragmentArgs.fromBundle reads back, so renaming a key here needs the same
 * change there. Equality, hash and text form start from slug rather than following the constructor
 * order.
 */
package app.content.web

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R

class ActionContentToUi(
    public val id: Long,
    public val slug: String,
    public val title: String,
    public val showToolbar: Boolean,
    public val handleSystemUi: Boolean
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_content_to_ui

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("slug", this.slug)
            // The id is stored as a Long and fromBundle reads it with getLong, so it must stay a
            // Long to arrive intact.
            result.putLong("id", this.id)
            result.putBoolean("showToolbar", this.showToolbar)
            result.putBoolean("handleSystemUi", this.handleSystemUi)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || ActionContentToUi::class.java != other::class.java) return false
        val that = other as ActionContentToUi
        if (this.slug != that.slug) return false
        if (this.id != that.id) return false
        if (this.title != that.title) return false
        if (this.showToolbar != that.showToolbar) return false
        if (this.handleSystemUi != that.handleSystemUi) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = this.slug.hashCode()
        // Each step multiplies by 31 and adds the next field's hash, in slug, id, title,
        // showToolbar, handleSystemUi order.
        result = 31 * result + (this.id.hashCode())
        result = 31 * result + (this.title.hashCode())
        result = 31 * result + (this.showToolbar.hashCode())
        result = 31 * result + (this.handleSystemUi.hashCode())
        return result
    }

    public override fun toString(): String {
        var result = "ActionContentToUi("
        result += "slug=" + this.slug
        result += ", id=" + this.id
        result += ", title=" + this.title
        result += ", showToolbar=" + this.showToolbar
        result += ", handleSystemUi=" + this.handleSystemUi
        result += ")"
        return result
    }
}
