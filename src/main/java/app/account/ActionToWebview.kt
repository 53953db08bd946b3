/*
 * Describes a navigation action to the action_to_webview destination carrying three strings:
 * title, link and name. Each goes under the key of the same name in a Bundle that is rebuilt on
 * every read of arguments. Equality compares all three fields.
 */
package app.account

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionToWebview(
    public val title: String,
    public val link: String,
    public val name: String,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_webview

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("link", this.link)
            result.putString("name", this.name)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToWebview) return false
        if (this.title != other.title) return false
        if (this.link != other.link) return false
        if (this.name != other.name) return false
        return true
    }

    /**
     * Combines the three field hashes with the multiplier 31, so field order matters: swapping
     * title and link generally changes the result.
     */
    override fun hashCode(): Int {
        var result = this.title.hashCode()
        result = 31 * result + (this.link.hashCode())
        result = 31 * result + (this.name.hashCode())
        return result
    }

    override fun toString(): String =
        "ActionToWebviewFromMe(title=" + this.title + ", link=" + this.link + ", name=" + this.name +
                ")"
}
