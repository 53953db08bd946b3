/*
 * Navigation directions from a tutorial item to a product page, carrying a title and a link.
 * arguments builds a new Bundle holding both strings on every read, and equals and hashCode are
 * value-based over the two fields.
 */
package app.learn.nav

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * A Directions
 */
public class ActionTutorialItemToProduct(
    public val title: String,
    public val link: String
) : NavDirections {
    public override val actionId: Int = R.id.action_tutorial_item_to_product

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("link", this.link)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the exact same class is accepted, not a subclass.
        if (other == null || other::class != this::class) return false

        other as ActionTutorialItemToProduct

        if (this.title != other.title) return false
        if (this.link != other.link) return false

        return true
    }

    public override fun hashCode(): Int {
        // For example, the result is 31 * title.hashCode() + link.hashCode(), computed in Int
        // arithmetic that may wrap.
        var result = this.title.hashCode()
        result = 31 * result + this.link.hashCode()
        return result
    }

    public override fun toString(): String =
        "ActionTutorialItemToProduct(title=" + this.title + ", link=" + this.link + ")"
}
