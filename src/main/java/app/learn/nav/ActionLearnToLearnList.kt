/*
 * Describes a navigation action that carries a title and a slug. The navigation controller reads
 * actionId to pick the destination and arguments to fill it, while equals and hashCode compare
 * both strings, so two actions built from the same values match.
 */
package app.learn.nav

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionLearnToLearnList(val title: String, val slug: String) : NavDirections {
    /**
     * Builds a new Bundle on every read, so later changes to the returned Bundle never reach this
     * object. The keys "title" and "slug" are the same ones ContentsListingPageArgs.fromBundle
     * reads.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("slug", this.slug)
        return result
    }

    override val actionId: Int get() = R.id.action_learn_to_learn_list

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this::class != other::class) return false

        other as ActionLearnToLearnList

        if (title != other.title) return false
        if (slug != other.slug) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Uses the 31-multiplier combination over both strings, so equal title and slug always
        // give equal hashes, as equals requires.
        result = 31 * result + slug.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionLearnToLearnList(title=$title, slug=$slug)"
    }
}
