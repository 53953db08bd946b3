/*
 * Navigation directions for the action resource id below, carrying a title, link and name. The
 * arguments bundle stores each string under a key of the same name. Equality, hash and text form
 * are all built from those three values, so two instances with equal strings compare as equal.
 */
package app.marketing.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R

class ActionToWebviewFromMarketing(
    val title: String, val link: String, val name: String
) : NavDirections {

    override val actionId: Int get() = R.id.action_email_opt_in_to_web_wiew


    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("link", this.link)
        result.putString("name", this.name)
        return result
    }


    /**
     * Mixed with factor 31 in field order, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToWebviewFromMarketing) return false
        if (this.title != other.title) return false
        if (this.link != other.link) return false
        if (this.name != other.name) return false
        return true
    }

    override fun toString(): String {
        return "ActionToWebviewFromMarketing(title=$title, link=$link, name=$name)"
    }
}
