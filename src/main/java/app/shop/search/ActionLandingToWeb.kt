/*
 * Carries the navigation action from the landing screen to the web page screen, with a title and
 * the link to load as string arguments. The deep link job builds it with an empty title and a
 * product URL.
 */
package app.shop.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R

public class ActionLandingToWeb(
    public val title: String,
    public val link: String
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_landing_to_web

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("link", this.link)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionLandingToWeb) return false
        if (this.title != other.title) return false
        if (this.link != other.link) return false
        return true
    }

    public override fun hashCode(): Int {
        // The order matters: swapping title and link gives a different hash, just as equals treats
        // them as separate fields.
        var result = this.title.hashCode()
        result = 31 * result + (this.link.hashCode())
        return result
    }

    public override fun toString(): String = "ActionLandingToWeb(title=${title}, link=${link})"
}
