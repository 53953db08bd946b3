/*
 * Navigation action with two strings, title and link, written into a new Bundle under those keys
 * on each read of arguments. a returns the action id, and equals, hashCode and toString all use
 * both fields.
 */
package app.navigation.args

import N3.G_2
import android.os.Bundle

public class ActionToPdpFromResult(
    public val title: String,
    public val link: String,
) : G_2 {
    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("link", this.link)
        return result
    }

    public override fun a(): Int = R.id.actionToPdpFromResult

    public override fun equals(other: Any?): Boolean {
        if (other !is ActionToPdpFromResult) return false
        return if (this.title != other.title) {
            false
        } else if (this.link != other.link) {
            false
        } else {
            true
        }
    }

    public override fun hashCode(): Int {
        var result = title.hashCode()
        // The hash combines title, then link, with the factor 31.
        result = 31 * result + link.hashCode()
        return result
    }

    public override fun toString(): String =
        "ActionToPdpFromResult(title=$title, " + "link=$link)"
}
